/*
 * Holds an operator's name with its mcc and mnc codes.
 */
package ru.telvolin.analytics.sdk

data class OperatorData(
    val name: String,
    val mcc: String,
    val mnc: String,
)
