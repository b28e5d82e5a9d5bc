/*
 * Holds one HolderFactory, fixed at construction; FeedbackComponent wraps it in uiHolder.
 */
package app.feedback;

public final class UiHolder {
    public final holders.HolderFactory holder;

    public UiHolder(holders.HolderFactory holder) {
        this.holder = holder;
    }
}
