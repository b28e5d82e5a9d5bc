/*
 * Names events and holds dimension values for the dimension contract.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/** Name of a dimension-contract event: the screen view, or a custom name. */
sealed class EName(val value: String) {
    object Screen : EName("scrn")
    /**
     * The given string is used as the name unchanged.
     */
    class Custom(value: String) : EName(value)
}

/** One value of the dimension contract; null leaves the dimension out. */
open class DimensionValue(val value: String? = null)
