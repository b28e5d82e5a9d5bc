package ru.rustore.sdk.metrics.internal

/**
 * Accepts a time provider without keeping it.
 */
internal class MetricsTimeProviderHolder(
    timeProvider: TimeProvider
)
