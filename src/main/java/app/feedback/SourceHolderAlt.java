package app.feedback;

/**
 * Immutable holder for the presenter, fixed at construction.
 */
public final class SourceHolderAlt {

    public final FeedbackPresenter source;

    public SourceHolderAlt(FeedbackPresenter feedbackPresenter) {
        this.source = feedbackPresenter;
    }

    /** The holder of the given kind that a presenter makes of itself. */
    public SourceHolderAlt(FeedbackPresenter feedbackPresenter, int kind) {
        this(feedbackPresenter);
    }
}
