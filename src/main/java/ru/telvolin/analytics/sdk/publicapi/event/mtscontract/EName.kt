/*
 * Event names for the first model: the fixed screen name or any custom string.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/** Name of a dimension-contract event of the first event model. */
sealed class EName(val value: String) {
    object Screen : EName("scrn")
    class Custom(value: String) : EName(value)
}
