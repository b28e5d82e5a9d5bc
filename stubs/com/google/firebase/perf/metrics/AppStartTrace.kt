// Stand-in for Firebase Performance's AppStartTrace (firebase-perf is not served here): b is its
// transport, c logs a metric with the app's process state.
package com.google.firebase.perf.metrics

import perfproto.MetricMessage
import perfproto.ProcessState

class AppStartTrace {
    class Transport {
        val logged = ArrayList<Pair<MetricMessage, ProcessState>>()

        fun c(message: MetricMessage, state: ProcessState) {
            logged += message to state
        }
    }

    @JvmField
    val b = Transport()
}
