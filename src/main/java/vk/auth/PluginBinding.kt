/*
 * Registers the sign-in method channel and the one-tap platform view on engine attach, and keeps
 * the application context in an atomic reference that InstallationInfo reads. Each known call
 * starts a continuation in a main-thread coroutine scope and hands it the channel result to answer
 * later. Detaching unregisters the handler and clears the context.
 */
package vk.auth

import android.content.Context
import app.vkid.VkOneTapViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The sign-in plugin: answers Dart's calls on [CHANNEL] through the continuations and registers the
 * one-tap sheet's platform view.
 */
class PluginBinding : FlutterPlugin, MethodChannel.MethodCallHandler {
    /** The application context, set while the plugin is attached to an engine. */
    val contextRef = AtomicReference<Context?>()
    /**
     * Kept so detach can unregister the handler; null while detached.
     */
    private var channel: MethodChannel? = null
    /**
     * Main.immediate starts each continuation at once when already on the main thread.
     * SupervisorJob keeps one failed call from cancelling the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Set before the channel exists, so any authorize callback finds a context while attached.
        contextRef.set(binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
        // The one-tap view factory is registered under its own VIEW_TYPE and talks over the same
        // messenger.
        binding.platformViewRegistry.registerViewFactory(VkOneTapViewFactory.VIEW_TYPE, VkOneTapViewFactory(binding.binaryMessenger))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        // After this, an auth code that arrives throws in InstallationInfo rather than replying.
        contextRef.set(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Known methods each launch their own continuation, which owns the reply. For authorize,
        // the arguments must be a List, and the cast runs inside the launched block. Unknown
        // methods get notImplemented at once.
        when (call.method) {
            "authorize" -> scope.launch { VkAuthorizeContinuation(result, this@PluginBinding, call.arguments as List<Any?>).run() }
            "fetchUser" -> scope.launch { GetUserContinuation(result).run() }
            "refreshToken" -> scope.launch { RefreshTokenContinuation(result).run() }
            "logout" -> scope.launch { LogoutContinuation(result).run() }
            else -> result.notImplemented()
        }
    }

    companion object {
        const val CHANNEL = "com.vk.id/vkid"
    }
}
