/*
 * Emits the foreground flag fixed at construction into the owner's eventFlow, suspending as that
 * flow's emit requires.
 */
package ru.telvolin.analytics.sdk

internal class ForegroundEmitJob(
    private val owner: LifecycleDataSourceImpl,
    private val isForeground: Boolean,
) {
    suspend fun emitIsForeground() {
        val eventFlow = owner.eventFlow
        eventFlow.emit(isForeground)
    }
}
