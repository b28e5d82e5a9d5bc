/*
 * Turns five source flows into a stream of booleans saying whether stored events should be sent
 * now. Each time any source emits, combineTransform takes the latest value of all five, casts them
 * by position, works out readiness, logs the inputs and emits the result to the collector. Nothing
 * is emitted until every source has emitted at least once.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import ru.telvolin.analytics.sdk.logger.Logger

internal class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: EventEmitterImpl
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The casts below rely on the order of flows: count, timeout flag, retry state,
        // Configuration, network type. A different order fails with ClassCastException.
        combineTransform<Any?, Any?>(*flows) { daoValues: Array<Any?> ->

            @Suppress("UNCHECKED_CAST")
            val countCommonEvents = daoValues[0] as Int
            val isTimeoutFinished = daoValues[1] as Boolean
            val emitterState = daoValues[2] as SendRetryState
            @Suppress("UNCHECKED_CAST")
            val configuration = daoValues[3] as Configuration
            @Suppress("UNCHECKED_CAST")
            val networkConnectionType = daoValues[4] as NetworkConnectionType

            // The network counts as usable only when traffic is enabled in the configuration and
            // some connection type other than None is present.
            val isNetworkOk = configuration.networkTrafficEnabled &&
                networkConnectionType !is NetworkConnectionType.None

            val expectedBatchSize = configuration.batchSize.size

            // Example: with an expected size of 10, the result is true at count 10 or more, or at
            // count 3 once the timeout has finished. It is never true at count 0, or while the
            // state is not Idle.
            val isReady = (emitterState is SendRetryState.Idle) && (isNetworkOk) &&
                (
                    (countCommonEvents >= expectedBatchSize) ||
                        (countCommonEvents > 0 && isTimeoutFinished)
                    )

            val emitterStateName = emitterState.javaClass.simpleName
            // oversizeState is read only for this log line and has no effect on isReady.
            val oversizeStateName = transform.oversizeState.value.javaClass.simpleName
            Logger.v(
                "MTSA_EMITTER",
                "Is time to send Events:$isReady, " +
                    "emitterState:$emitterStateName, " +
                    "oversizeState:$oversizeStateName, " +
                    "isNetworkOk:$isNetworkOk, " +
                    "count:$countCommonEvents, batchSize:$expectedBatchSize, " +
                    "isIdleFinished:$isTimeoutFinished"
            )

            emit(isReady)
        }.collect(collector)
    }
}
