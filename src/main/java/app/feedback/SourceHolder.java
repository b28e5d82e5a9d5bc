package app.feedback;

import work.info.LogListener;

/**
 * Holds one value of the t_2 type, set at construction and never reassigned.
 */
public final class SourceHolder {

    public final com.google.firebase.messaging.t_2 source;

    public SourceHolder(com.google.firebase.messaging.t_2 source) {
        this.source = source;
    }
}
