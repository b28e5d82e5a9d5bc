// Stand-in for the Flutter engine: holds the DartExecutor, the plugin registry, the platform views
// and the renderer.
package io.flutter.embedding.engine

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.platform.PlatformViewsController

class FlutterEngine(context: Context) {
    val applicationContext: Context = context.applicationContext ?: context
    val dartExecutor = DartExecutor()
    val platformViewsController = PlatformViewsController()
    val plugins = PluginRegistry(this)
    val renderer = io.flutter.embedding.engine.renderer.FlutterRenderer()

    internal var activity: Activity? = null

    /**
     * Only removes the plugins; Flutter's destroy also detaches the platform views and the Dart
     * executor and releases the native engine.
     */
    fun destroy() = plugins.removeAll()
}
