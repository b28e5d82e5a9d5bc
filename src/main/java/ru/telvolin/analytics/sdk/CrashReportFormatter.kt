/*
 * Joins the header and the stack trace directly, so any line break between them has to end the
 * header.
 */
package ru.telvolin.analytics.sdk

/** Text of a crash report file: the key-value header, then the stack trace. */
internal object CrashReportFormatter {
    fun format(header: String, throwable: Throwable): String = header + throwable.stackTraceToString()
}
