/*
 * Maps an event name to a type: "scrn" in any case gives screenview, otherwise event.
 */
package ru.telvolin.analytics.sdk

fun toEventType(eventName: String): String {
    val lowerCaseName = eventName.lowercase()
    return if (lowerCaseName == "scrn") {
        "screenview"
    } else {
        "event"
    }
}
