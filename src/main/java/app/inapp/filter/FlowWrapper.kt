/*
 * Decorates an upstream flow so that each collect call passes upstream values through an
 * InAppSourceCollector, which wraps the caller's collector together with inAppMessageSource.
 */
package app.inapp.filter

import app.inapp.flow.InAppSourceCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowWrapper(
    private val upstream: Flow<Any?>,
    private val inAppMessageSource: InAppMessageSource
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InAppSourceCollector(collector, inAppMessageSource))
    }
}
