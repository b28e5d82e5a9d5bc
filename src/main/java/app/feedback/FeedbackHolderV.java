/*
 * Final FeedbackHolder subtype that adds nothing beyond passing its key upward.
 */
package app.feedback;

public final class FeedbackHolderV extends FeedbackHolder {
    public FeedbackHolderV(keys.HolderKey key) {
        super(key);
    }
}
