/*
 * Value class that holds the four click handlers of a screenshot field: take, attach, delete and
 * preview. Two instances are equal only when all four handlers are equal.
 */
package app.feedback;

public final class ScreenshotFieldCallbacks {

    public final ScreenshotLimitAction attachClick;

    public final ScreenshotCallback deleteClick;

    public final ScreenshotCallback previewClick;

    public final ScreenshotLimitAction takeClick;

    public ScreenshotFieldCallbacks(ScreenshotLimitAction takeClick, ScreenshotLimitAction attachClick, ScreenshotCallback deleteClick, ScreenshotCallback previewClick) {
        this.takeClick = takeClick;
        this.attachClick = attachClick;
        this.deleteClick = deleteClick;
        this.previewClick = previewClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScreenshotFieldCallbacks) {
                ScreenshotFieldCallbacks screenshotFieldCallbacks = (ScreenshotFieldCallbacks) obj;
                // Compares the handlers in the same order as the constructor. A null handler
                // throws NullPointerException.
                if (this.takeClick.equals(screenshotFieldCallbacks.takeClick) && this.attachClick.equals(screenshotFieldCallbacks.attachClick) && this.deleteClick.equals(screenshotFieldCallbacks.deleteClick) && this.previewClick.equals(screenshotFieldCallbacks.previewClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with a factor of 31, starting from takeClick. With hashes 1, 2, 3
        // and 4 the result is ((1*31+2)*31+3)*31+4, which is 31810.
        return this.previewClick.hashCode() + ((this.deleteClick.hashCode() + ((this.attachClick.hashCode() + (this.takeClick.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output lists the handlers in constructor order.
        return "ScreenshotFieldCallbacks(takeClick=" + this.takeClick + ", attachClick=" + this.attachClick + ", deleteClick=" + this.deleteClick + ", previewClick=" + this.previewClick + ')';
    }
}
