/*
 * Stores each collected value as the repository's foreground flag; the values must be Boolean.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class FlagCollector<T>(val repository: AutoDataRepositoryCacheImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        repository.isForeground = value as Boolean
    }
}
