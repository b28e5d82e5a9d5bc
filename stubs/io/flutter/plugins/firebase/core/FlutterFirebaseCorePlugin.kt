// Stand-in for the firebase_core Flutter plugin (a pub package, not on Maven): k initializes a
// named app with its options and completes the task with its name.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource

class GeneratedAndroidFirebaseCore {
    class CoreFirebaseOptions(@JvmField val apiKey: String?, @JvmField val appId: String?, @JvmField val projectId: String?)
}

class FlutterFirebaseCorePlugin {
    val apps = HashMap<String, GeneratedAndroidFirebaseCore.CoreFirebaseOptions>()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun k(plugin: FlutterFirebaseCorePlugin, options: GeneratedAndroidFirebaseCore.CoreFirebaseOptions, appName: String, task: TaskCompletionSource<*>) {
            plugin.apps[appName] = options
            (task as TaskCompletionSource<Any?>).setResult(appName)
        }
    }
}
