/*
 * Carries one metrics event. toString prints it in a fixed MigrationDtoVer2 format with the uuid
 * wrapped as MetricsEventUuid.
 */
package ru.rustore.sdk.metrics.internal

internal data class MigrationEventDto(
    val uuid: String,
    val eventName: String,
    val eventData: Map<String, String>,
    val eventTimeStamp: Long,
) {
    override fun toString(): String {
        return "MigrationDtoVer2(uuid=MetricsEventUuid(value=$uuid), eventName=$eventName, " +
            "eventData=$eventData, eventTimeStamp=$eventTimeStamp)"
    }
}
