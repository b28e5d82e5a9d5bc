/*
 * Bundles one deferred call into a Runnable: a constructor stores an integer task id, a target and
 * one argument, and run later switches on the id, casts the target and the argument to the types
 * that branch expects, and makes the call. The branches share no state with each other, and each
 * works only on its own target and argument. If the id and the object types do not match, a
 * ClassCastException is thrown when run executes, not at construction. Ids without a branch of
 * their own fall into the last branch, which takes the current value from a ValueSource and passes
 * it to a ValueReceiver.
 */
package app.tasks

import app.feedback.IntentHandler

import analytics.IndexedAnalyticsEvent
import entries.Entry
import entries.EntryWriter
import extractor.SeekIndex
import extractor.UnseekableIndex
import formatting.ColorHexFormatter
import host.BackCallbackRegistry
import host.HostActivity
import host.HostObserver
import listing.ListReceiver
import media.VideoDimensions
import nodes.NodeRegistry
import nodes.NodeState
import nodes.NodeTarget
import nodes.StateNode
import outcomes.FutureOutcome
import perf.PerfPreferences
import perfproto.MetricMessage
import perfproto.MetricMessageBuilder
import perfproto.ProcessState
import pip.PipMonitor
import pip.PlaybackSession
import player.DecoderStats
import player.PlayerListener
import player.ReuseEvaluation
import player.VideoSizeEvent
import receivers.ValueReceiver
import settable.CancelledMarker
import shared.LogForwarder
import shared.PlayerListenerHolder
import shared.WorkId
import sinkevents.SinkEvent
import sinks.EventSink
import util.Platform
import util.ValueSource
import video.TextureSurfaceOwner
import work.BoundEvent
import work.ExecutionObserver
import work.WorkProcessor
import work.WorkRunner

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.util.LongSparseArray
import android.view.Surface

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.metrics.AppStartTrace

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.idsync.internal.model.RequestConfig
import io.flutter.plugin.common.MethodChannel

import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import org.apache.tika.embedder.ExternalEmbedder
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls, selected by [taskId],
 * on a target with one argument.
 */
class CallbackTask : Runnable {
    /**
     * Chooses the branch in run: 0 to 28 have their own branches, and any other value takes the
     * ValueSource fallback.
     */
    val taskId: Int
    /**
     * Receiver of the deferred call; its expected type depends on taskId and is checked only by
     * the cast inside run.
     */
    val target: Any?
    val argument: Any?

    constructor(taskId: Int, target: Any?, argument: Any?) {
        this.taskId = taskId
        this.target = target
        this.argument = argument
    }

    /**
     * Builds task 22, so run later settles owner based on the state of future.
     */
    constructor(
        owner: com.google.common.util.concurrent.D_2,
        future: ListenableFuture<*>,
        marker: Int
    ) : this(22, owner, future)

    /**
     * Builds task 6, so run stores format as the player's audio format.
     */
    constructor(
        holder: PlayerListenerHolder,
        format: androidx.media3.common.b_2,
        evaluation: ReuseEvaluation
    ) : this(6, holder, format)

    /**
     * Makes the call for taskId each time it is invoked, so running the same task twice repeats
     * its side effects, such as sending an analytics event again.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val owner = target as ProgressivePeriod
                val value = argument as SeekIndex
                // A non-null metadataHeaders replaces the given index with an UnseekableIndex, so
                // the period is not seekable while those headers are present; the duration is
                // still read from value on the next line.
                owner.seekIndex = if (owner.metadataHeaders == null) value else UnseekableIndex(-9223372036854775807L)
                owner.durationUs = value.durationUs()
                // Example: lengthKnown false and value.durationUs() returning -9223372036854775807
                // give live true and dataType 7; if either condition fails, live is false and
                // dataType is 1.
                val live = (!owner.lengthKnown && value.durationUs() == -9223372036854775807L)
                owner.live = live
                owner.dataType = if (live) 7 else 1
                // If the period is not yet prepared, this call finishes preparation; once it is
                // prepared, later index updates only refresh the listener with seekability, the
                // live flag and the duration.
                if (owner.prepared) {
                    val listener = owner.listener
                    val durationUs = owner.durationUs
                    listener.onSourceInfoRefreshed(value.isSeekable(), owner.live, durationUs)
                } else {
                    owner.finishPrepare()
                }
            }

            1 -> {
                // Forwards one log line to the Flutter side as method onLogReceive, with a
                // single-entry map keyed message.
                val listener = target as LogForwarder
                val message = argument as String
                (listener.channel as MethodChannel).invokeMethod(
                    "onLogReceive",
                    mapOf(Pair("message", message))
                )
            }

            2 -> {
                val owner = target as PipMonitor
                val session = argument as PlaybackSession

                val activity = owner.activity!!
                // Polling: while the activity stays in picture-in-picture mode, the same check
                // task is posted again after 100 ms, so handler and checkTask must be non-null
                // here or the double-bang throws.
                if (activity.isInPictureInPictureMode) {
                    val handler = owner.handler!!
                    val task = owner.checkTask!!
                    handler.postDelayed(task, 100L)
                } else {
                    // Once picture-in-picture has ended, the session is deactivated and its media
                    // session is released and cleared before the handler's pending messages are
                    // dropped, which stops further polling.
                    session.setActive(false)
                    session.mediaSession?.release()
                    session.mediaSession = null
                    // Clearing the handler and checkTask leaves the monitor idle; a new check
                    // needs both to be set again.
                    owner.handler?.run {
                        removeCallbacksAndMessages(null)
                        owner.handler = null
                    }
                    owner.checkTask = null
                }
            }

            3 -> {
                io.appmetrica.analytics.billing.impl.j_2.a(
                    target as io.appmetrica.analytics.billing.impl.j_2,
                    argument as ProductInfo
                )
            }

            4 -> {
                io.appmetrica.analytics.idsync.impl.n_2.a(
                    target as io.appmetrica.analytics.idsync.impl.n_2,
                    argument as RequestConfig
                )
            }

            5 -> {
                val owner = target as PlayerListenerHolder
                val info = argument as VideoDimensions
                val listener = owner.listener as PlayerListener
                val sdkInt = Platform.sdkInt
                val player = listener.player
                // The size is stored on the player before event 25 is broadcast, so listeners that
                // read videoSize during the event see the new value.
                player.videoSize = info
                player.listeners.sendEvent(25, VideoSizeEvent(info))
            }

            6 -> {
                val owner = target as PlayerListenerHolder
                val info = argument as androidx.media3.common.b_2
                val listener = owner.listener as PlayerListener
                val sdkInt = Platform.sdkInt
                val player = listener.player
                // The format is stored first, and then analytics event 1017 is stamped with the
                // current event time.
                player.audioFormat = info
                val analytics = player.analytics
                analytics.sendEvent(analytics.currentEventTime(), 1017, IndexedAnalyticsEvent(3))
            }

            7 -> {
                val owner = target as PlayerListenerHolder
                val stats = argument as DecoderStats
                // Acquires the stats' monitor before they are handed on.
                synchronized(stats) {
                }
                val listener = owner.listener as PlayerListener
                val sdkInt = Platform.sdkInt
                val player = listener.player
                val analytics = player.analytics
                // The event time is computed for the period the tracker reports as playing, which
                // may be null.
                val eventTime = analytics.eventTimeFor(analytics.periodTracker.playingPeriod as PeriodId?)
                analytics.sendEvent(eventTime, 1020, BoundEvent(eventTime, stats, 28))
                // The audio format is cleared only after the event carrying the decoder stats has
                // been sent.
                player.audioFormat = null
            }

            8 -> {
                val owner = target as TextureSurfaceOwner
                val texture = argument as SurfaceTexture

                val oldTexture = owner.surfaceTexture
                val oldSurface = owner.surface

                // Players are switched to the new surface before the old texture and surface are
                // released; iterating a CopyOnWriteArrayList walks a snapshot, so listeners added
                // during the loop are not visited.
                val newSurface = Surface(texture)
                owner.surfaceTexture = texture
                owner.surface = newSurface

                for (listener in (owner.listeners as CopyOnWriteArrayList<PlayerListener>)) {
                    listener.player.setVideoOutput(newSurface)
                }

                // Either old object may be null when nothing was set before, and the ?. calls then
                // skip the release.
                oldTexture?.release()
                oldSurface?.release()

            }

            9 -> {
                val owner = target as StateNode
                val state = argument as NodeState
                // onApply runs before the node holds the new state and onChanged runs after it, so
                // the first sees the old state on the node and the second sees the new one.
                state.onApply.run()
                owner.state = state
                owner.onChanged.run()
            }

            10 -> {
                val owner = target as NodeRegistry
                val node = argument as StateNode
                synchronized(owner) {
                    // Snapshot of the active nodes taken before node is added; node is refreshed
                    // directly, then every node that was active before it joined.
                    val set = HashSet(owner.activeNodes as HashSet<StateNode>)
                    (owner.pendingNodes as HashSet<StateNode>).remove(node)
                    (owner.activeNodes as HashSet<StateNode>).add(node)
                    val state = node.state
                    val handle = state?.handle
                    // flag is true when the node has no state, its state has no handle, or the
                    // handle's target reports inactive; only then is the node's key mapping
                    // removed from nodesByKey.
                    val flag =
                        (state == null || handle == null || !((handle.target as NodeTarget).isActive()))
                    if (flag) {
                        val currentState = node.state
                        if (currentState?.key() != null) {
                            val byKey = owner.nodesByKey as HashMap<Any?, Any?>
                            val latestState = node.state
                            byKey.remove(latestState?.key())
                        }
                    }
                    // Example: with A and B active and C pending, C moves from pending to active,
                    // then C is refreshed, followed by A and B in the set's iteration order, all
                    // while the registry's monitor is held.
                    owner.refresh(node)
                    for (other in set) owner.refresh(other)
                }
            }

            11 -> {
                com.vk.id.captcha.c.f_2.a(target as ListReceiver, argument as ArrayList<*>)
            }

            12 -> {
                com.vk.id.captcha.web.e_2.b(target as JSONObject, argument as com.vk.id.captcha.web.e_2)
            }

            13 -> {
                ExternalEmbedder.a(target as InputStream, argument as OutputStream)
            }

            14 -> {
                val owner = target as PerfPreferences
                val context = argument as Context?
                if (owner.preferences == null && context != null) {
                    owner.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            15 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                val serviceConstant = JobInfoSchedulerService.a
                // Passing false tells the job scheduler that the job does not need to be
                // rescheduled.
                service.jobFinished(params, false)
            }

            16 -> {
                val owner = target as AppStartTrace
                val builder: com.google.protobuf.B_2 = argument as MetricMessageBuilder
                // Builds the message from the builder and passes it on, tagged with ProcessState
                // FOREGROUND_BACKGROUND.
                owner.b.c(builder.build_2() as MetricMessage, ProcessState.FOREGROUND_BACKGROUND)
            }

            17 -> {
                val owner = target as EventSink
                owner.accept(argument as SinkEvent)
            }

            18 -> {
                val owner = target as EntryWriter
                val entry = argument as Entry
                // Writes the entry's key and value as two separate arguments.
                owner.write(entry.key, entry.value)
            }

            19 -> {
                val command = target as Runnable
                val owner = argument as androidx.room.K_2

                // owner.a() is in finally, so it runs after command whether command returns or
                // throws; an exception from command still propagates to the caller of run.
                try {
                    command.run()
                } finally {
                    owner.a()
                }
            }

            20 -> {
                val owner: HostActivity = target as androidx.fragment.app.I_2
                val registry = argument as BackCallbackRegistry
                // Attaches a HostObserver, built from the registry and the activity, to the
                // activity's lifecycle.
                owner.lifecycle.a(HostObserver(0, registry, owner))
            }

            21 -> {
                val owner = target as AndroidContentCaptureManager
                ColorHexFormatter.applyUpdates(owner, argument as LongSparseArray<*>)
            }

            22 -> {
                val owner = target as com.google.common.util.concurrent.D_2
                val task: Future<*> = argument as ListenableFuture<*>

                // A cancelled input clears owner.e and cancels owner without interrupting it.
                // Otherwise the outcome of task is read: an ExecutionException is unwrapped to its
                // cause, and any other throwable is passed as is to owner.i. owner.h(null) runs in
                // finally on every path.
                try {
                    if (task.isCancelled) {
                        owner.e = null
                        owner.cancel(false)
                    } else {
                        try {
                            com.google.common.util.concurrent.P_2.b(task)
                        } catch (e: ExecutionException) {
                            owner.i(e.cause)
                        } catch (e: Throwable) {
                            owner.i(e)
                        }
                    }
                } finally {
                    owner.h(null)
                }

            }

            23 -> {
                val owner = target as com.google.common.util.concurrent.D_2
                owner.h(argument as FutureOutcome)

            }

            24 -> {
                val owner = target as IntentHandler
                val intent = argument as Intent
                owner.onIntent(intent)
            }

            25 -> {
                val owner = target as com.google.firebase.messaging.q_2
                val source = argument as TaskCompletionSource<Any?>
                // The source is completed either way: the return value of owner.a() becomes the
                // result, and any Exception becomes the failure. An Error is not caught and leaves
                // the source incomplete.
                try {
                    source.setResult(owner.a())
                } catch (ex: Exception) {
                    source.setException(ex)
                }
            }

            26 -> {
                val result = target as com.mr.flutter.plugin.filepicker.h_2
                // Reports argument unchanged as the success value.
                result.a.success(argument)
            }

            27 -> {
                val owner = target as WorkProcessor
                val info = argument as WorkId
                // Observers are notified while owner.lock is held, each with false as the second
                // argument, so code that takes the same lock cannot change the list during the
                // loop.
                synchronized(owner.lock) {
                    for (observer in (owner.executionListeners as ArrayList<ExecutionObserver>)) {
                        observer.onExecuted(info, false)
                    }
                }
            }

            28 -> {
                val owner = target as WorkRunner
                val future: Future<*> = argument as ListenableFuture<*>
                // If the runner's own future is in the cancelled state, the given future is
                // cancelled with interruption, which carries the cancellation over to it.
                if (owner.future.state is CancelledMarker) {
                    future.cancel(true)
                }
            }

            else -> {
                // Fallback for any taskId not listed above: reads the source's current value and
                // hands it to the receiver.
                val owner = target as ValueSource
                (argument as ValueReceiver).accept(owner.current())
            }
        }

    }
}
