package ru.telvolin.analytics.sdk

/**
 * City and country information.
 *
 * @see android.location.Address
 */
internal data class AddressWrapper(
    val locality: String = "", // city
    val countryCode: String = "" //Country
)
