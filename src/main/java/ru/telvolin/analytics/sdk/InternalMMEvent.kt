/*
 * Holds one internally built event; every field has a default, with the timestamp taken from
 * getPrintableCurrentTimestamp at construction and all three maps starting empty.
 */
package ru.telvolin.analytics.sdk

data class InternalMMEvent(
    val timestamp: String = getPrintableCurrentTimestamp(),
    val event: String = "",
    val eventType: String = "",
    val title: String = "",
    val crossLink: String = "",
    val stackTrace: String = "",
    val crashCause: String = "",
    val eventData: HashMap<String, Any?> = hashMapOf(),
    val ecosystemObject: HashMap<String, Any?> = hashMapOf(),
    val contentObject: HashMap<String, Any?> = hashMapOf()
)
