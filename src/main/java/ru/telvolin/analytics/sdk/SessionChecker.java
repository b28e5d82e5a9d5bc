/*
 * Reports a session expired at the given millisecond time when any lifetime or timeout window has
 * passed, or when a start mark lies beyond now plus its timeout.
 */
package ru.telvolin.analytics.sdk;

public final class SessionChecker {

    public static final boolean isExpired(SessionData sessionData, long timestampInMilliseconds) {
        // Lifetimes and timeouts are scaled by 1000 into milliseconds; a start of 10000 with a
        // lifetime of 30 expires once the time exceeds 40000.
        if (sessionData.startTimestamp > 0 && sessionData.startTimestamp + sessionData.lifetime * 1000 < timestampInMilliseconds) {
            return true;
        }
        if (sessionData.backgroundTimeStart > 0 && sessionData.backgroundTimeStart + sessionData.backgroundTimeout * 1000 < timestampInMilliseconds) {
            return true;
        }
        // A background start more than the timeout ahead of now also counts as expired, and so
        // does the active start below.
        if (sessionData.backgroundTimeStart > sessionData.backgroundTimeout * 1000 + timestampInMilliseconds) {
            return true;
        }
        if (sessionData.sessionActiveTimeStart > 0 && sessionData.sessionActiveTimeStart + sessionData.sessionActiveTimeout * 1000 < timestampInMilliseconds) {
            return true;
        }
        return sessionData.sessionActiveTimeStart > timestampInMilliseconds + sessionData.sessionActiveTimeout * 1000;
    }
}
