/*
 * Packs up to four untyped captured values and an integer selector into one zero-argument
 * function, so that many unrelated deferred actions can share a single class. The secondary
 * constructors only reorder arguments. The push-click constructor fixes the selector at 11 and
 * stores the dispatchers object in extra. On invoke, the selector picks a branch that casts each
 * slot to the type it expects and runs it. A slot holding the wrong type throws ClassCastException
 * at that cast. Every branch returns Unit except 0, which returns a JSON string, and 2, which
 * returns true.
 */
package app.dispatch

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.actions.CompletionAction
import app.animation.AnimationConfig
import app.animation.Converters
import app.animation.ScrollState
import app.animation.TargetAnimation
import app.animation.ValueHolder
import app.bus.LogEventBus
import app.callbacks.CallbackImpl
import app.connectivity.ConnectivityChecker
import app.events.EventSink
import app.events.StatusEvent
import app.feedback.FeedbackComponent
import app.feedback.FeedbackEvent
import app.layout.Direction
import app.locator.ServiceLocator
import app.logging.SdkLogger
import app.galvenor.tasks.TaskInfo
import app.modules.AppModuleHolder
import app.notifications.ChannelHelper
import app.notifications.NotificationManagerWrapper
import sdk.AppDispatchers
import app.push.PushRestartBlock
import app.requests.ShownActionRequest
import app.sdk.ConfigStore
import app.sdk.ElementConsumer
import app.sdk.GalvenorConfigChecker
import app.sdk.PushClickedBlock
import app.sdkstate.GalvenorState
import app.sheet.CollapseBlock
import app.sheet.Controller
import app.sheet.ExpandBlock
import app.sheet.PreloadBlock
import app.sheet.SheetController
import app.sheet.SheetProperties
import app.sheet.SheetValue
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.GalvenorError
import cloud.galvenor.mobile_sdk.models.o_2
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.events.EventTypes
import com.blackbox.plog.pLogs.events.LogEvents
import com.blackbox.plog.pLogs.models.LogLevel
import com.blackbox.plog.utils.AppExceptionHandler
import com.bumptech.glide.d_2
import com.google.gson.reflect.TypeToken
import feedback.shared.sdk.api.network.entities.Campaign
import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What holder, first, second and extra mean depends entirely on kind. Any selector other than 0 to
 * 11 falls into the animation branch, so an unknown value is never rejected.
 */
class DispatchLambda(
    val holder: Any?,
    val first: Any?,
    val second: Any?,
    val extra: Any?,
    // Selects which of the captured actions runs on invoke.
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Places the context in holder, the two keys in first and second, and the dispatchers in
     * extra, which is the layout branch 11 reads.
     */
    constructor(
        context: Context,
        dispatchers: AppDispatchers,
        uniqKey: String,
        buttonUniqKey: String,
    ) : this(context, uniqKey, buttonUniqKey, dispatchers, 11)

    /**
     * Lists the two strings before the holder but stores them in the same slots as the primary
     * constructor. Extra must be Serializable here, while the primary constructor accepts any
     * value.
     */
    constructor(
        first: String,
        second: String,
        holder: Any?,
        extra: Serializable,
        kind: Int,
    ) : this(holder, first, second, extra, kind)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Builds the request from the two strings and the string map in extra. It is
                // serialized with the holder's Gson and an explicit type token, so the declared
                // type drives serialization.
                val shownActionPayload = ShownActionRequest(
                    first as String,
                    second as String,
                    extra as Map<String, String>
                )

                return (holder as GsonHolder).gson.toJson(
                    shownActionPayload,
                    object : TypeToken<ShownActionRequest>() {}.type
                )
            }

            1 -> {
                val self = holder as FeedbackComponent
                val logger = self.logger()
                // The invocation id is written onto the event value before logging, so the log
                // entry carries it.
                val event = FeedbackEvent.CAMPAIGN_STARTED
                event.invocationId = first as String
                logger.log(
                    event,
                    "${second as String} (campaignId = ${(extra as Campaign).campaignId})"
                )
                // The ?. call skips notification when no listener is registered, but the log above
                // is still written.
                self.feedbackEventsListener.listener?.uxFbOnStartCampaign(
                    first,
                    (extra as Campaign).campaignId,
                    second as String
                )
                return Unit
            }

            2 -> {
                // When offline, a status event is sent first, and processing continues either way.
                if (!(holder as ConnectivityChecker).isConnected()) {
                    val sink = first as EventSink
                    sink.send(StatusEvent(1, 3))
                }
                val code = (second as TaskInfo).code
                // The current callback is completed for every task code except 7 and 8, which
                // leave it pending. The branch returns true whatever the connectivity or code.
                if (code != 7 && code != 8) run {
                    val locator = extra as ServiceLocator
                    val callbackHolder = locator.currentCallback()
                    if (callbackHolder != null) {
                        val cb = (callbackHolder as CallbackImpl)
                        cb.complete(Unit)
                    }
                }
                return true
            }

            3 -> {
                val scope = first as CoroutineScope
                val controller = holder as SheetController
                // Collapses only when the sheet is expanded and a partially expanded anchor
                // exists. For example, an expanded sheet without that anchor goes to the else path
                // and expands again.
                if (controller.sheet.valueState.value == SheetValue.Expanded &&
                    controller.sheet.anchors().positions.containsKey(SheetValue.PartiallyExpanded)
                ) {
                    // The preload on the scroll state and the collapse are launched as separate
                    // coroutines, so neither waits for the other.
                    scope.launch(block = PreloadBlock(second as ScrollState, null))
                    scope.launch(block = CollapseBlock(controller, null))
                } else {
                    val job = scope.launch(block = ExpandBlock(controller, null))
                    // The callback in extra runs only when the expand job completes. The collapse
                    // path never calls it.
                    job.invokeOnCompletion(CompletionAction(1, extra as Function0<*>))
                }
                return Unit
            }

            4 -> {
                (holder as Controller).attach(
                    first as Function0<Unit>,
                    second as SheetProperties,
                    extra as Direction,
                )
                return Unit
            }

            5 -> {
                // The holder is the error callback. It receives Unknown when the SDK is
                // uninitialized or no configuration is stored, and then nothing is sent.
                val error = holder as Function1<GalvenorError, Unit>
                var config: Configuration? = ConfigStore.get()
                if (GalvenorState.getGalvenorNotInitialized() || config == null) {
                    SdkLogger.warn(GalvenorConfigChecker, "Configuration was not initialized")
                    error.invoke(GalvenorError.Unknown())
                    // Clearing config makes the send below skip even when a stored configuration
                    // exists but the SDK is uninitialized.
                    config = null
                }

                if (config != null) {
                    val eventType = EventType.g_2(first as String)
                    val eventJson = second as String
                    // The element consumer is launched on the shared scope with the same type and
                    // JSON, and the send below does not wait for it.
                    AppDispatchers.scope.launch(block = ElementConsumer(eventType, eventJson, null))
                    val event = Event(
                        eventType = eventType,
                        jsonBody = eventJson,
                    )
                    val deviceId = GalvenorState.deviceUuid()
                    val component = AppModuleHolder.appModule.component
                    // Extra is the success callback taking a nullable string. The error callback
                    // is the same one used above.
                    component.eventManager().sendEvent(
                        config, deviceId, event, false,
                        extra as Function1<String?, Unit>, error,
                    )
                }
                return Unit
            }

            6 -> {
                val log = PLog
                // Validation returns a flag paired with the payload to write. Holder supplies the
                // message text and extra the level, and nothing is written when the check fails.
                val (valid, payload) = log.isLogsConfigValid(
                    first as String?,
                    second as String?,
                    holder as String?,
                    extra as LogLevel,
                )
                if (valid) {
                    log.writeLogsAsync(payload, extra as LogLevel)
                }
                return Unit
            }

            7 -> {
                val log = PLog
                val level = holder as LogLevel
                val throwable = extra as Throwable
                // Only the flag is used. The message is empty, and the throwable is passed for the
                // check.
                val valid = log.isLogsConfigValid(
                    first as String?,
                    second as String?,
                    "",
                    level,
                    null,
                    throwable,
                ).first
                if (valid) {
                    // A valid report is first announced on the log bus as a non-fatal exception,
                    // then the formatted error is written asynchronously.
                    LogEventBus.send(
                        LogEvents(
                            eventTypes = EventTypes.NON_FATAL_EXCEPTION_REPORTED,
                            throwable = throwable,
                        )
                    )
                    log.writeLogsAsync(
                        log.formatErrorMessage("", throwable, null),
                        level
                    )
                }
                return Unit
            }

            8 -> {
                val log = PLog
                // Works like branch 7, but the Exception goes in the exception position rather
                // than the throwable one, and no bus event is sent.
                val valid = log.isLogsConfigValid(
                    first as String?,
                    second as String?,
                    "",
                    holder as LogLevel,
                    extra as Exception,
                ).first
                if (valid) {
                    log.writeLogsAsync(
                        log.formatErrorMessage("", null, extra as Exception),
                        holder as LogLevel
                    )
                }
                return Unit
            }

            9 -> {
                val self = holder as AppExceptionHandler
                // The crash handler receives the thread and throwable before the activity is
                // restarted.
                val crashlyticsHandler = self.crashlyticsHandler
                val thread = first as Thread
                val throwable = second as Throwable
                crashlyticsHandler.uncaughtException(thread, throwable)

                (extra as Activity).apply {
                    // Reuses the activity's own intent, marking it restarted and attaching the
                    // exception. NEW_TASK with CLEAR_TASK starts it in a fresh task with earlier
                    // activities removed.
                    val restartIntent = intent
                        .putExtra("appExceptionHandler_restarted", true)
                        .putExtra("appExceptionHandler_lastException", throwable)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    finish()
                    startActivity(restartIntent)
                }
                return Unit
            }

            10 -> {
                val compat = NotificationManagerWrapper(holder as Context)
                val id = first as String
                val uri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                val attributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                val name = second as String
                val description = extra as String
                val sdk = Build.VERSION.SDK_INT
                var channel: NotificationChannel? = null
                // Notification channels exist only from API 26. Below that, nothing is created or
                // registered and the branch just returns Unit.
                if (sdk >= 26) {
                    channel = ChannelHelper.createChannel(id, name)
                    ChannelHelper.setDescription(channel, description)
                    ChannelHelper.applyGroup(channel)
                    ChannelHelper.applyShowBadge(channel)
                    ChannelHelper.applySound(channel)
                    ChannelHelper.applyLights(channel)
                    ChannelHelper.applyLightColor(channel)
                    ChannelHelper.applyVibrationPattern(channel)
                    ChannelHelper.applyVibration(channel)
                }
                if (sdk >= 26) {
                    // Repeating the same check guarantees that channel is non-null here, because
                    // it was assigned under the identical condition.
                    ChannelHelper.registerChannel(compat.notificationManager, channel)
                }
                return Unit
            }

            11 -> {
                val context = holder as Context
                // The dispatchers are initialized with the context before their scope is used
                // below.
                AppDispatchers.initialize(context)
                SdkLogger.debug(
                    extra as AppDispatchers,
                    "onPushClicked. uniqKey: ${first as String}, buttonUniqKey: ${second as String}",
                )
                val clickData = o_2(first, second)
                d_2.C(PushClickedBlock(context, clickData))
                // The click is always handed off, but the restart block is launched only after the
                // SDK is initialized.
                if (!GalvenorState.getGalvenorNotInitialized()) {
                    AppDispatchers.scope.launch(block = PushRestartBlock(context, null))
                }
                return Unit
            }

            else -> {
                // The default branch for any unrecognized kind. Holder and second are two floats
                // compared against the values last stored in the value holder.
                val delta = second as Float
                val self = holder as Float
                val valueHolder = first as ValueHolder
                // A new animation is set up only if either float differs from its stored
                // counterpart. Identical values leave the running job untouched.
                if (!self.equals(valueHolder.second) || !delta.equals(valueHolder.third)) {
                    val config = extra as AnimationConfig
                    valueHolder.second = self
                    valueHolder.third = delta
                    valueHolder.job = TargetAnimation(config, Converters.floatConverter, self, delta, null)
                    // The flags are set after the job is replaced, marking it running, not done
                    // and pending.
                    valueHolder.state.runningState.value = true
                    valueHolder.done = false
                    valueHolder.pending = true
                }
                return Unit
            }
        }
    }
}
