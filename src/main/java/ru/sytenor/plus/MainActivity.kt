/*
 * Hosts the Flutter UI and hands each launch or new intent to AppDispatchers.
 * configureFlutterEngine creates a StoreUpdateHandler and binds the "com.aptekiplus/store_update"
 * channel to a StoreUpdateChecker, and cleanUpFlutterEngine releases that handler again. onCreate
 * and onNewIntent run the same sequence: two guarded tasks whose failures are logged and passed to
 * a fallback, then handleIntent and processIntent.
 */
package ru.sytenor.plus

import cloud.galvenor.mobile_sdk.inapp.presentation.view.K_2
import cloud.galvenor.mobile_sdk.utils.c_2
import handlers.AnnotatedClass
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import logging.AppScopes
import sdk.AppDispatchers
import storeupdate.StoreUpdateChecker
import storeupdate.StoreUpdateHandler
import app.ui.TaskLambda
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle

class MainActivity : FlutterFragmentActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }
    /**
     * Set only between configureFlutterEngine and cleanUpFlutterEngine, so the receiver can be
     * unregistered when the engine goes away.
     */
    private var storeUpdateHandler: StoreUpdateHandler? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        storeUpdateHandler = StoreUpdateHandler(
            applicationContext,
            flutterEngine.dartExecutor.binaryMessenger
        )

        // Store update method channel
        val storeUpdateChecker = StoreUpdateChecker()
        // Calls from Dart on this channel name go to the checker through AnnotatedClass, so the
        // Dart side must use exactly the same name.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.aptekiplus/store_update")
            .setMethodCallHandler(AnnotatedClass(storeUpdateChecker, 9))

    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        // If configureFlutterEngine never ran, the handler is null and nothing is unregistered;
        // clearing the field afterwards stops a second cleanup from unregistering the same
        // receiver twice, which Android rejects with an exception.
        storeUpdateHandler?.let { handler ->
            handler.channel.setMethodCallHandler(null)
            handler.context.unregisterReceiver(handler)
        }
        storeUpdateHandler = null
        super.cleanUpFlutterEngine(flutterEngine)
    }

    /**
     * Android calls this on every start, so the launch intent is handled each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent skips all launch handling.
        intent?.let { launchIntent ->
            val galvenor = AppDispatchers
            val pushClickTask = TaskLambda(galvenor, launchIntent, this, 16)
            val pushClickFallback = c_2(false, 0)
            // A failure in the push-click task is logged and handed to the fallback, so it cannot
            // stop the intent task or the calls below from running.
            runCatching { pushClickTask.invoke() }.getOrElse { error ->
                try {
                    // If logging itself throws, its message is printed instead, so the fallback
                    // still runs.
                    AppScopes.logError("Galvenor caught unhandled error", galvenor, error)
                } catch (logFailure: Throwable) {
                    println(logFailure.message)
                }
                pushClickFallback.invoke(error)
            } as Boolean
            // Runs whether or not the push-click task succeeded, with the same log-then-fallback
            // handling.
            val intentTask = K_2(14, galvenor, launchIntent)
            val intentFallback = c_2(Unit, 0)
            runCatching { intentTask.invoke() }.getOrElse { error ->
                try {
                    AppScopes.logError("Galvenor caught unhandled error", galvenor, error)
                } catch (logFailure: Throwable) {
                    println(logFailure.message)
                }
                intentFallback.invoke(error)
            }
            // These two run unguarded and after both tasks, so an exception here propagates out of
            // onCreate.
            galvenor.handleIntent(launchIntent)
            galvenor.processIntent(launchIntent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Same sequence as onCreate, applied to the new intent; the activity's stored intent is
        // not replaced, so getIntent still returns the launch intent.
        super.onNewIntent(intent)
        val galvenor = AppDispatchers
        val pushClickTask = TaskLambda(galvenor, intent, this, 16)
        val pushClickFallback = c_2(false, 0)
        runCatching { pushClickTask.invoke() }.getOrElse { error ->
            try {
                AppScopes.logError("Galvenor caught unhandled error", galvenor, error)
            } catch (logFailure: Throwable) {
                println(logFailure.message)
            }
            pushClickFallback.invoke(error)
        } as Boolean
        val intentTask = K_2(14, galvenor, intent)
        val intentFallback = c_2(Unit, 0)
        runCatching { intentTask.invoke() }.getOrElse { error ->
            try {
                AppScopes.logError("Galvenor caught unhandled error", galvenor, error)
            } catch (logFailure: Throwable) {
                println(logFailure.message)
            }
            intentFallback.invoke(error)
        }
        galvenor.handleIntent(intent)
        galvenor.processIntent(intent)
    }
}
