/*
 * Holds one EventSource, set at construction and never reassigned.
 */
package app.feedback;

public final class EventSourceHolder {

    public final events.EventSource source;

    public EventSourceHolder(events.EventSource source) {
        this.source = source;
    }
}
