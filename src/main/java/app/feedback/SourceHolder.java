package app.feedback;

import work.info.LogListener;

/**
 * Immutable holder; the listener is fixed at construction.
 */
public final class SourceHolder {

    public final LogListener source;

    public SourceHolder(LogListener source) {
        this.source = source;
    }
}
