// Stand-in for Flutter's plugin interfaces and the engine's plugin registry.
package io.flutter.embedding.engine.plugins

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    class FlutterPluginBinding(
        val applicationContext: Context,
        val flutterEngine: FlutterEngine,
        val binaryMessenger: BinaryMessenger,
        val platformViewRegistry: PlatformViewRegistry,
    )
}

class PluginRegistry(private val engine: FlutterEngine) {
    private val plugins = LinkedHashMap<Class<out FlutterPlugin>, FlutterPlugin>()
    private val binding = FlutterPlugin.FlutterPluginBinding(
        engine.applicationContext, engine, engine.dartExecutor.binaryMessenger, engine.platformViewsController.registry
    )
    private var activityBinding: ActivityPluginBinding? = null

    fun add(plugin: FlutterPlugin) {
        if (has(plugin.javaClass)) return
        plugins[plugin.javaClass] = plugin
        plugin.onAttachedToEngine(binding)
        activityBinding?.let { (plugin as? ActivityAware)?.onAttachedToActivity(it) }
    }

    fun has(pluginClass: Class<out FlutterPlugin>): Boolean = pluginClass in plugins

    fun get(pluginClass: Class<out FlutterPlugin>): FlutterPlugin? = plugins[pluginClass]

    /**
     * The engine's registry first detaches its plugins from an already attached activity, but a
     * second call here replaces the binding without calling onDetachedFromActivity.
     */
    fun attachToActivity(activity: Activity) {
        val activityBinding = ActivityPluginBinding(activity).also { this.activityBinding = it }
        plugins.values.forEach { (it as? ActivityAware)?.onAttachedToActivity(activityBinding) }
    }

    fun detachFromActivity() {
        activityBinding ?: return
        activityBinding = null
        plugins.values.forEach { (it as? ActivityAware)?.onDetachedFromActivity() }
    }

    fun removeAll() {
        detachFromActivity()
        plugins.values.forEach { it.onDetachedFromEngine(binding) }
        plugins.clear()
    }
}
