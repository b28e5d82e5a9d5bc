/*
 * Combines five upstream flows into a stream of Booleans that says whether buffered e-commerce
 * events should be sent now. Values are read by position, so the flows array must supply, in
 * order, an Int count, a Boolean idle-finished flag, a SendRetryState, a Configuration and a
 * NetworkConnectionType; any other order fails the casts. A value is emitted on every combination,
 * and transform is read only for the oversize state in the log line.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import ru.telvolin.analytics.sdk.logger.Logger

internal class CombinedFlow3(
    private val flows: Array<Flow<Any?>>,
    private val transform: EcommerceEmitterImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combineTransform<Any?, Boolean>(*flows) { flowValues ->
                val count = flowValues[0] as Int
                val isIdleFinished = flowValues[1] as Boolean
                val emitterState = flowValues[2] as SendRetryState
                val networkState = flowValues[3] as Configuration
                val connectionState = flowValues[4] as NetworkConnectionType
                val isNetworkOk = networkState.networkTrafficEnabled
                        && connectionState !is NetworkConnectionType.None
                val batchSize = networkState.batchSize.size
                // True only while the emitter is Idle and the network is usable, and either a full
                // batch is waiting or some events wait after idle ends; with batchSize 10, count 3
                // gives true only if isIdleFinished, and count 10 gives true at once.
                val isTimeToSend = emitterState is SendRetryState.Idle &&
                        isNetworkOk && (count >= batchSize || (count > 0 && isIdleFinished))
                Logger.v(
                    "MTSA_EMITTER",
                    "Is time to send E-comm:$isTimeToSend, emitterState:${emitterState.javaClass.simpleName}" +
                            ", oversizeState:${transform.oversizeStateFlow.value.javaClass.simpleName}" +
                            ", isNetworkOk:$isNetworkOk, count:$count, batchSize:$batchSize, isIdleFinished:$isIdleFinished"
                )
                emit(isTimeToSend)
        }.collect(collector)
    }

}
