// Stand-in for AppMetrica's id-sync sender (not served on Maven Central): a sends a request.
package io.appmetrica.analytics.idsync.impl

import io.appmetrica.analytics.idsync.internal.model.RequestConfig

class n_2 {
    val sent = ArrayList<RequestConfig>()

    companion object {
        @JvmStatic
        fun a(sender: n_2, config: RequestConfig) {
            sender.sent += config
        }
    }
}
