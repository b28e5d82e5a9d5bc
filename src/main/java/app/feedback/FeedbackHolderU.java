/*
 * Final FeedbackHolder subtype that adds nothing beyond passing its key upward.
 */
package app.feedback;

public final class FeedbackHolderU extends FeedbackHolder {
    public FeedbackHolderU(keys.HolderKey key) {
        super(key);
    }
}
