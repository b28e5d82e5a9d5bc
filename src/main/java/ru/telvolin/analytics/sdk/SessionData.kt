package ru.telvolin.analytics.sdk

/**
 * All defaults are zero, empty or false. The two var fields take part in equals and hashCode, so
 * changing them changes the hash.
 */
internal data class SessionData(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val backgroundTimeStart: Long = 0L,
    val backgroundTimeout: Int = 0,
    val backgroundCount: Long = 0,
    val isForeground: Boolean = false,
    val sessionActivationsCount: Long = 0L,
    val sessionCountForDevice: Long = 0L,
    var eventIndexInSession: Long = 0L,
    var sessionActiveTimeStart: Long = 0L,
    val sessionActiveTimeout: Int = 0,
    val startTimestamp: Long = 0,
    val lifetime: Int = 0
) {

    /**
     * Printed under the name "Session", not "SessionData".
     */
    override fun toString(): String =
        "Session(sessionId=$sessionId, sessionIndex=$sessionIndex, backgroundTimeStart=$backgroundTimeStart, " +
            "backgroundTimeout=$backgroundTimeout, backgroundCount=$backgroundCount, isForeground=$isForeground, " +
            "sessionActivationsCount=$sessionActivationsCount, sessionCountForDevice=$sessionCountForDevice, " +
            "eventIndexInSession=$eventIndexInSession, sessionActiveTimeStart=$sessionActiveTimeStart, " +
            "sessionActiveTimeout=$sessionActiveTimeout, startTimestamp=$startTimestamp, lifetime=$lifetime)"
}
