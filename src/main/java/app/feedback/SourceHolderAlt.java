package app.feedback;

/**
 * Immutable holder for the presenter, fixed at construction.
 */
public final class SourceHolderAlt {

    public final FeedbackPresenter source;

    public SourceHolderAlt(FeedbackPresenter feedbackPresenter) {
        this.source = feedbackPresenter;
    }
}
