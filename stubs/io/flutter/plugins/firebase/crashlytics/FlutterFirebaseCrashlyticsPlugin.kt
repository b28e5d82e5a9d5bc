// Stand-in for the firebase_crashlytics Flutter plugin (a pub package, not on Maven): i records
// the given error report and completes the task.
package io.flutter.plugins.firebase.crashlytics

import android.os.Handler
import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseCrashlyticsPlugin {
    val reports = ArrayList<Map<*, *>>()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(plugin: FlutterFirebaseCrashlyticsPlugin, arguments: Map<*, *>, handler: Handler, task: TaskCompletionSource<*>) {
            plugin.reports += arguments
            (task as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
