/*
 * Holds one deferred call in a Runnable made of a task id, a target and up to three arguments; run
 * switches on the id, casts each field to the type its branch needs and makes the call. Most
 * branches pass target, argThird, argFirst and argSecond, in that order, to a static helper, which
 * matches the order of the first constructor's parameters. The branches share no state, and a
 * mismatch between the id and the argument types fails with ClassCastException only when run
 * executes. Ids without a branch, including any above 19, treat target as a MainThreadResult and
 * report an error.
 */
package app.tasks

import android.app.Activity
import android.graphics.Canvas
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import backend.DeliveryBackend
import callback.ScheduleCallback
import delivery.DefaultDeliveryBackend
import eventstore.EventStore
import inapp.InAppClickPlugin
import metadata.UserMetadataHolder
import persistence.MetadataStore
import results.MainThreadResult
import runnables.PersistEventTask
import scheduling.EventScheduler
import shared.WorkId
import synchronization.CriticalSectionGuard
import transport.TransportEvent
import transport.TransportTarget
import work.SchedulerSupport
import work.WorkScheduler

import com.google.android.gms.tasks.TaskCompletionSource
import com.vk.id.captcha.okhttp.api.HitmanChallengeHandlingInterceptor

import io.appmetrica.analytics.impl.F0_2
import io.appmetrica.analytics.impl.L0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.ProfileChunk
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.PerfettoContinuousProfiler
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred calls, selected by [taskId],
 * on a target with up to three arguments.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run: 0 to 19 have branches, and every other value goes to the
     * error-reporting fallback.
     */
    val taskId: Int
    /**
     * Receiver of the call; its expected type depends on taskId.
     */
    val target: Any?
    val argFirst: Any?
    val argSecond: Any?
    val argThird: Any?

    constructor(
        target: Any?,
        argThird: Any?,
        argFirst: Any?,
        argSecond: Any?,
        taskId: Int
    ) {
        // Parameters arrive as target, argThird, argFirst, argSecond, taskId, so a caller's second
        // value is stored in argThird.
        this.taskId = taskId
        this.target = target
        this.argThird = argThird
        this.argFirst = argFirst
        this.argSecond = argSecond
    }

    constructor(
        target: MethodChannel.Result,
        argFirst: String?,
        argSecond: String?,
        argThird: Any?,
        taskId: Int
    ) {
        // This constructor takes its values in field order; branch 3 and the fallback read
        // argFirst as the code, argSecond as the message and argThird as the details.
        this.taskId = taskId
        this.target = target
        this.argFirst = argFirst
        this.argSecond = argSecond
        this.argThird = argThird
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val dispatcher = target as PeriodEventDispatcher
                val periodId = argFirst as PeriodId?
                val loadData = argSecond as LoadData
                // The listener receives the dispatcher's window index together with the period id,
                // which may be null, and the load data.
                val index = dispatcher.windowIndex
                val listener = argThird as PeriodEventListener
                listener.onPeriodEvent(index, periodId, loadData)
            }

            // Passes the values in the first constructor's order: target, argThird, argFirst,
            // argSecond.
            1 -> HitmanChallengeHandlingInterceptor.a(
                target as String,
                argThird as String,
                argFirst as AtomicReference<*>,
                argSecond as HitmanChallengeHandlingInterceptor
            )

            2 -> {
                val uploader = target as EventScheduler
                val event = argThird as TransportTarget
                // The backend is looked up by the event's backendName; a missing entry is reported
                // through the callback as an IllegalArgumentException, and nothing is persisted.
                val backendName = event.backendName
                val callback = argFirst as ScheduleCallback
                val context = argSecond as TransportEvent
                val logger = EventScheduler.logger

                try {
                    val factory: DeliveryBackend? = uploader.backendRegistry.get(backendName)
                    if (factory == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        val transport = factory as DefaultDeliveryBackend
                        // The backend decorates the event context before it is wrapped in a
                        // PersistEventTask and run through the store's guard; the callback
                        // receives null only after runGuarded returns.
                        val decoratedContext = transport.decorate(context)
                        val executor: CriticalSectionGuard = uploader.guard

                        val persistTask = PersistEventTask(uploader, event, decoratedContext, 2)
                        (executor as EventStore).runGuarded(persistTask)
                        callback.onScheduled(null)
                    }
                } catch (ex: Exception) {
                    // Any exception in the lookup, the casts or the guarded write is logged and
                    // passed to the callback, so the caller learns of the failure through
                    // onScheduled rather than through a throw from run.
                    logger.warning("Error scheduling event " + ex.message)
                    callback.onScheduled(ex)
                }
            }

            3 -> {
                val result = target as com.mr.flutter.plugin.filepicker.h_2
                val code = argFirst as String
                val message = argSecond as String?
                val details = argThird
                // Reports a failure with a code, an optional message and details.
                result.a.error(code, message, details)
            }

            4 -> {
                val tasks = target as List<WorkScheduler>
                val info = argThird as WorkId
                val config = argFirst as androidx.work.a_2
                val database = argSecond as WorkDatabase
                // Each scheduler first cancels the work spec, and then the whole list is scheduled
                // again from config and database, so the old schedules are removed before new ones
                // are made.
                for (task in tasks) {
                    task.cancel(info.workSpecId)
                }
                SchedulerSupport.schedule(config, database, tasks)
            }

            5 -> {
                F0_2.a(
                    target as F0_2,
                    argThird as String,
                    argFirst as String,
                    argSecond as String
                )
            }

            6 -> {
                L0_2.a(
                    target as L0_2,
                    argThird as String,
                    argFirst as String,
                    argSecond as PluginErrorDetails
                )
            }

            7 -> {
                FlutterFirebaseCorePlugin.k(
                    target as FlutterFirebaseCorePlugin,
                    argThird as GeneratedAndroidFirebaseCore.CoreFirebaseOptions,
                    argFirst as String,
                    argSecond as TaskCompletionSource<*>
                )
            }

            8 -> {
                FlutterFirebaseCrashlyticsPlugin.i(
                    target as FlutterFirebaseCrashlyticsPlugin,
                    argThird as Map<*, *>,
                    argFirst as Handler,
                    argSecond as TaskCompletionSource<*>
                )
            }

            9 -> {
                // Branches 9 to 12 differ only in the static method called and the types of the
                // last two arguments.
                WebViewClientProxyApi.WebViewClientImpl.b(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    argThird as WebView,
                    argFirst as Message,
                    argSecond as Message
                )
            }

            10 -> {
                WebViewClientProxyApi.WebViewClientImpl.n(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    argThird as WebView,
                    argFirst as SslErrorHandler,
                    argSecond as SslError
                )
            }

            11 -> {
                WebViewClientProxyApi.WebViewClientImpl.i(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    argThird as WebView,
                    argFirst as WebResourceRequest,
                    argSecond as WebResourceError
                )
            }

            12 -> {
                WebViewClientProxyApi.WebViewClientImpl.k(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    argThird as WebView,
                    argFirst as WebResourceRequest,
                    argSecond as WebResourceResponse
                )
            }

            13 -> {
                EnvelopeFileObserverIntegration.a(
                    target as EnvelopeFileObserverIntegration,
                    argThird as IScopes,
                    argFirst as SentryOptions,
                    argSecond as String
                )
            }

            14 -> {
                PerfettoContinuousProfiler.a(
                    target as PerfettoContinuousProfiler,
                    argThird as IScopes,
                    argFirst as ProfileChunk.Builder,
                    argSecond as SentryOptions
                )
            }

            15 -> {
                ScreenshotEventProcessor.b(
                    target as ScreenshotEventProcessor,
                    argThird as AtomicReference<*>,
                    argFirst as Activity,
                    argSecond as CountDownLatch
                )
            }

            16 -> {
                // Here the target is a Window and is passed as the first argument to a static
                // helper of another class.
                FirstDrawDoneListener.a(
                    target as Window,
                    argThird as Window.Callback,
                    argFirst as Runnable,
                    argSecond as BuildInfoProvider
                )
            }

            17 -> {
                ScreenshotUtils.a(
                    target as View,
                    argThird as Canvas,
                    argFirst as ILogger,
                    argSecond as CountDownLatch
                )
            }

            18 -> {
                val plugin = target as InAppClickPlugin
                val first = argThird as String?
                val second = argFirst as String?
                val third = argSecond as String?

                val channel = plugin.channel
                // The three strings go to onInAppClick as one list in argThird, argFirst,
                // argSecond order; without a channel, run throws
                // UninitializedPropertyAccessException and the click is not sent.
                if (channel != null) {
                    channel.invokeMethod("onInAppClick", listOf(first, second, third))
                } else {
                    throw UninitializedPropertyAccessException("lateinit property channel has not been initialized")
                }
            }

            19 -> {
                val metadata = target as UserMetadataHolder
                val sessionId = argThird as String
                val keys = argFirst as Map<*, *>
                val rollouts = argSecond as List<*>

                // Each part is written for sessionId only when present: the user id when the
                // reference is non-null, the keys when the map is not empty and the rollouts when
                // the list is not empty. Example: a null user id, two keys and no rollouts lead to
                // a single writeKeys call.
                val store = metadata.store as MetadataStore

                val userIdRef = metadata.userIdRef as AtomicMarkableReference<*>

                if ((userIdRef.reference as String?) != null) {
                    store.writeUserId(sessionId, userIdRef.reference as String?)
                }
                if (keys.isNotEmpty()) {
                    store.writeKeys(sessionId, keys, false)
                }
                if (rollouts.isNotEmpty()) {
                    store.writeRollouts(sessionId, rollouts)
                }
            }

            else -> {
                // Fallback for any other taskId: reports an error through the wrapped result with
                // the code, the message and the details.
                val wrapper = target as MainThreadResult
                val code = argFirst as String
                val message = argSecond as String?
                val details = argThird
                wrapper.result.error(code, message, details)
            }

        }

    }
}
