/*
 * Final FeedbackHolder subtype that adds nothing beyond passing its key upward.
 */
package app.feedback;

public final class FeedbackHolderW extends FeedbackHolder {
    public FeedbackHolderW(keys.HolderKey key) {
        super(key);
    }
}
