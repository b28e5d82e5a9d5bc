// Stand-in for AppMetrica's plugin error reporters (not served on Maven Central) under the short
// names the merged code uses: a reports an error to the reporter.
package io.appmetrica.analytics.impl

import io.appmetrica.analytics.plugins.PluginErrorDetails

class F0_2 {
    val reported = ArrayList<List<String>>()

    companion object {
        @JvmStatic
        fun a(reporter: F0_2, identifier: String, message: String, stacktrace: String) {
            reporter.reported += listOf(identifier, message, stacktrace)
        }
    }
}

class L0_2 {
    val reported = ArrayList<Pair<String, PluginErrorDetails>>()

    companion object {
        @JvmStatic
        fun a(reporter: L0_2, identifier: String, message: String, details: PluginErrorDetails) {
            reporter.reported += "$identifier: $message" to details
        }
    }
}
