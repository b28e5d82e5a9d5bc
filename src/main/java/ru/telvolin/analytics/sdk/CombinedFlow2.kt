/*
 * Decides whether cached errors should be sent by combining five flows, matched by position: an
 * Int count, an idle-finished Boolean, a SendRetryState, a Configuration and a
 * NetworkConnectionType. combine waits until every flow has emitted, then recomputes the flag on
 * each new value. A flow array in a different order or of a different size fails when the values
 * are cast or indexed.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.telvolin.analytics.sdk.logger.Logger

internal class CombinedFlow2(private val flows: Array<Flow<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine<Any?, Boolean>(*flows) { values ->
            val count = values[0] as Int
            val isIdleFinished = values[1] as Boolean
            val eventSenderState = values[2] as SendRetryState
            val configuration = values[3] as Configuration
            val networkConnectionType = values[4] as NetworkConnectionType
            val isNetworkOk: Boolean = configuration.networkTrafficEnabled && networkConnectionType !is NetworkConnectionType.None
            val minErrorsInCache: Int = configuration.minErrorsInCache
            // For example, with minErrorsInCache 10 and count 3, sending starts only once idle has
            // finished; with count 10 it starts at once. In both cases the sender must be Idle and
            // the network usable.
            val isTimeToSend: Boolean = (eventSenderState is SendRetryState.Idle
                    && isNetworkOk && (count >= minErrorsInCache || count > 0 && isIdleFinished))
            Logger.v(
                "MTSA_EMITTER",
                "Is time to send Errors:" + isTimeToSend +
                    ", emitterState:" + eventSenderState.javaClass.simpleName +
                    ", isNetworkOk:" + isNetworkOk + ", count:" + count +
                    ", minErrorsInCache:" + minErrorsInCache + ", isIdleFinished:" + isIdleFinished
            )
            isTimeToSend
        }.collect(collector)
    }
}
