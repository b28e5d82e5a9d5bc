/*
 * A one-method callback through which the host receives each SDK log message.
 */
package ru.ixrenia.pub.sdk

/** Receives the SDK's log lines while debugEnabled is set. */
interface UxFbOnLogListener {
    fun uxFbOnLog(message: String)
}
