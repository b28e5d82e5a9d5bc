// Stand-in for the RuStore SDK's metrics time provider (the SDK is not served on Maven Central) under
// its name, as the library copy MetricsTimeProviderHolder takes it.
package ru.rustore.sdk.metrics.internal

interface TimeProvider
