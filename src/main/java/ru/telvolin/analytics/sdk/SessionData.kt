/*
 * Holds one session's state; every parameter has a default, so SessionData() gives an empty
 * session, and @JvmField lets Java read the properties as plain fields. The two var fields can
 * change in place, which also changes equals and hashCode.
 */
package ru.telvolin.analytics.sdk

data class SessionData(
    @JvmField val sessionId: String = "",
    @JvmField val sessionIndex: Int = 0,
    @JvmField val backgroundTimeStart: Long = 0L,
    @JvmField val backgroundTimeout: Int = 0,
    @JvmField val backgroundCount: Long = 0,
    @JvmField val isForeground: Boolean = false,
    @JvmField val sessionActivationsCount: Long = 0L,
    @JvmField val sessionCountForDevice: Long = 0L,
    @JvmField var eventIndexInSession: Long = 0L,
    @JvmField var sessionActiveTimeStart: Long = 0L,
    @JvmField val sessionActiveTimeout: Int = 0,
    @JvmField val startTimestamp: Long = 0,
    @JvmField val lifetime: Int = 0
) {

    /**
     * Prints every field under the label Session rather than SessionData.
     */
    override fun toString(): String =
        "Session(sessionId=$sessionId, sessionIndex=$sessionIndex, backgroundTimeStart=$backgroundTimeStart, " +
            "backgroundTimeout=$backgroundTimeout, backgroundCount=$backgroundCount, isForeground=$isForeground, " +
            "sessionActivationsCount=$sessionActivationsCount, sessionCountForDevice=$sessionCountForDevice, " +
            "eventIndexInSession=$eventIndexInSession, sessionActiveTimeStart=$sessionActiveTimeStart, " +
            "sessionActiveTimeout=$sessionActiveTimeout, startTimestamp=$startTimestamp, lifetime=$lifetime)"
}
