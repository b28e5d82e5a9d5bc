/*
 * Holds the matched id from a cookie matching reply; it defaults to null.
 */
package ru.telvolin.analytics.sdk

data class CookieMatchingResponse(val maId: String? = null)
