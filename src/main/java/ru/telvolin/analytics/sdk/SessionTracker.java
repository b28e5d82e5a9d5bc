package ru.telvolin.analytics.sdk;

/**
 * Tracks session data. start and stop take no arguments.
 */
public interface SessionTracker {
    Object track(SessionData event, Db.d_2 continuation);

    void setListener(Configuration2 listener);

    void start();

    void stop();
}
