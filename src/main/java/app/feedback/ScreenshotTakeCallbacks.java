/*
 * Bundles the screenshot screen's four handlers (take, dismiss, layout positioning and flash
 * completion) as a value whose equality and hash depend on all four.
 */
package app.feedback;

import app.ui.CallbackAdapter;

public final class ScreenshotTakeCallbacks {
    public final ScreenshotAction dismissClick;
    public final ScreenshotAction flashDone;
    public final CallbackAdapter onGloballyPositioned;
    public final ScreenshotAction takeClick;

    public ScreenshotTakeCallbacks(ScreenshotAction takeClick, ScreenshotAction dismissClick, CallbackAdapter onGloballyPositioned, ScreenshotAction flashDone) {
        this.takeClick = takeClick;
        this.dismissClick = dismissClick;
        this.onGloballyPositioned = onGloballyPositioned;
        this.flashDone = flashDone;
    }

    /**
     * Two instances are equal when they are the same object or when all four handlers are equal by
     * their own equals. Every field must be non-null, since equals and hashCode call methods on
     * each one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScreenshotTakeCallbacks) {
                ScreenshotTakeCallbacks other = (ScreenshotTakeCallbacks) obj;
                if (takeClick.equals(other.takeClick) && dismissClick.equals(other.dismissClick)
                        && onGloballyPositioned.equals(other.onGloballyPositioned) && flashDone.equals(other.flashDone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((take*31 + dismiss)*31 + positioned)*31 + flash; for example, field hashes
        // 1, 2, 3 and 4 give 31810.
        int result = takeClick.hashCode() * 31;
        int result1 = (dismissClick.hashCode() + result) * 31;
        int result2 = (onGloballyPositioned.hashCode() + result1) * 31;
        return flashDone.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return "ScreenshotTakeCallbacks(takeClick=" + takeClick + ", dismissClick=" + dismissClick + ", onGloballyPositioned=" + onGloballyPositioned
                + ", flashDone=" + flashDone + ")";
    }
}
