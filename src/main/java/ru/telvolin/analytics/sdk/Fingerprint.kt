/*
 * Holds two strings, fingerprintTest and fingerprintTestHash, as an immutable data class with
 * value equality.
 */
package ru.telvolin.analytics.sdk

data class Fingerprint(
    val fingerprintTest: String,
    val fingerprintTestHash: String
)
