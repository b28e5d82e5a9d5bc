/*
 * Runs one of many small jobs through a single Runnable. The integer kind picks the branch of
 * run(), and payload is cast to the type that branch expects. Kinds 0 through 28 each have their
 * own branch, and kind 9 invokes a plain lambda, which is what the secondary constructor builds.
 * Any other kind treats payload as an object array. The class holds no state of its own. Each
 * branch reads and mutates fields of its payload, and several clear a flag or reference so that
 * running the same payload again does nothing.
 */
package app.tasks2

import app.activity.DrawnReporter
import app.activity.PendingRunnableHolder
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.compat.KeyboardController
import app.feedback.ProgressController
import app.emoji.MetadataReader
import app.executors.SerialExecutor
import app.feedback.ActivityProvider
import app.feedback.FeedbackDialog
import app.feedback.FeedbackPresenter
import app.feedback.PageQueue
import app.feedback.ShapeStateHolder
import app.feedback.WeakViewRef
import app.frames.OutOfFrameTask
import app.futures.CancelledResult
import app.inapp.InAppMessageViewDisplayer
import app.inapp.InAppViewRefresher
import app.jobs.QueuedTask
import app.loading.LoadCounter
import app.galvenor.tasks.KeyboardCommand
import app.galvenor.tasks.TextInputController
import app.playback.PlaybackController
import app.player.SurfaceListener
import app.queue.TaskQueue
import app.storage.SharedPreferencesQueue
import app.sync.SyncPool
import app.tasks.InputMethodHelper
import app.tasks.ScheduledTask
import app.text.SectionNames
import app.tracing.TraceSupport
import app.typeface.TypefaceFactory
import app.ui.StateUpdater
import work.info.BufferLoader
import work.info.CampaignListener
import android.content.SharedPreferences
import android.os.Trace
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import io.appmetrica.analytics.impl.d2_2
import io.appmetrica.analytics.impl.t1_2
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class TaskRunnable(val payload: Any?, val kind: Int) : Runnable {
    /**
     * Wraps a lambda as kind 9, the branch that only invokes payload.
     */
    constructor(block: () -> Unit) : this(block, 9)

    override fun run() {
        // Each branch casts payload to its own type, so a payload that does not match the kind
        // fails with ClassCastException when run.
        when (kind) {
            0 -> {
                ((payload as CampaignListener).channel as MethodChannel)
                    .invokeMethod("onCampaignLoaded", mapOf("success" to true))
            }
            1 -> {
                val s = payload as PlaybackController
                val player = s.player
                // A null player counts as not playing, so it yields a paused state at position 0.
                val state = when {
                    player?.isPlaying() == true -> PlaybackStateCompat.STATE_PLAYING
                    else -> PlaybackStateCompat.STATE_PAUSED
                }
                val capabilities = PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_SEEK_TO)
                    .setState(state, player?.currentPosition() ?: 0L, 1.0f)
                    .build()
                s.mediaSession?.setPlaybackState(capabilities)
                // Schedules progressTask again one second later, and the !! throws if progressTask
                // was never set.
                s.handler?.postDelayed(s.progressTask!!, 1000L)
            }
            2 -> {
                val s = payload as ActivityProvider
                // The flag is cleared before any work, so a second run with the same payload does
                // nothing until the flag is set again.
                if (s.pendingDisplay) {
                    s.pendingDisplay = false
                    val x = s.callback
                    if (x != null) {
                        val presenter = x.presenter as FeedbackPresenter
                        val displayer = presenter.feedbackDisplayer
                        if (displayer != null) {
                            val provider = presenter.activityProvider as ActivityProvider
                            val activity = provider.activityRef.get()
                            // Stores 0 as the hash once the weak reference no longer holds an
                            // activity.
                            provider.activityHash = activity?.hashCode() ?: 0
                            (displayer.currentActivityHelper as WeakViewRef).ref = provider.activityRef
                            val controller = E9.e_2(displayer.a as ShapeStateHolder)
                            displayer.f = controller
                            // If setting the progress or showing the dialog throws, the exception
                            // is swallowed and displayer.g() is called instead.
                            try {
                                (controller.feedbackDialog as FeedbackDialog)
                                    .setProgress((controller.campaignPages as PageQueue).currentIndex)
                                (controller.feedbackDialog as FeedbackDialog).show()
                            } catch (e: Exception) {
                                displayer.g()
                            }
                        }
                    }
                }
            }
            3 -> {
                val message = payload as LoadCounter
                // The count is decremented before it is checked. From 1 it reaches 0 and onIdle
                // fires, from 0 it reaches -1 and the exception message is "-1", and from any
                // value above 1 nothing happens.
                message.pendingCount -= 1
                val remaining = message.pendingCount
                when {
                    remaining > 0 -> { }
                    remaining < 0 -> throw IllegalStateException(message.pendingCount.toString())
                    else -> message.listener.onIdle()
                }
            }
            4 -> {
                val hls = payload as VideoSurfaceHolder
                val session = hls.surface
                // Every listener's player is detached from the surface before the surface is
                // released.
                if (session != null) {
                    (hls.listeners as CopyOnWriteArrayList<SurfaceListener>).forEach { segment ->
                        segment.player.setVideoSurface(null)
                    }
                }
                hls.surfaceTexture?.release()
                session?.release()
                // Nulling both fields makes a later run skip both the listener loop and the
                // release calls.
                hls.surfaceTexture = null
                hls.surface = null
            }
            5 -> {
                val workItems = payload as TaskQueue
                // Queued tasks run in order until the list empties or failure becomes non-null,
                // which is checked before each task. An item is removed only after its action
                // returns, so an action that throws stays at the head.
                while (workItems.pending.isNotEmpty() && workItems.failure == null) {
                    val item = workItems.pending[0] as QueuedTask
                    item.action.run()
                    workItems.pending.removeAt(0)
                }
            }
            6 -> {
                StateUpdater.update(payload as StateUpdater)
            }
            7 -> {
                val composer = payload as TextInputController
                val snapshotState = composer.inputMethod
                // pendingFrame is cleared first, so it is null even when the early return below
                // drops the commands.
                composer.pendingFrame = null
                val monitorState = composer.commands
                val rootView = composer.view
                // When this view lacks focus and another focused view is a text editor, every
                // queued command is discarded and the keyboard is left untouched.
                if (!rootView.isFocused) {
                    val focused = rootView.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        monitorState.clear()
                        return
                    }
                }
                // Both results stay null when no command asks for anything, and each command
                // overwrites them, so only the latest effect counts.
                var lastAction: Boolean? = null
                var lastRequestType: Boolean? = null
                val actions = monitorState.content
                val count = monitorState.size
                // For example, ordinal 0 then ShowKeyboard leaves both values true, while ordinal
                // 1 then ShowKeyboard leaves both false, because the show request is ignored after
                // ordinal 1.
                for (index in 0 until count) {
                    val command = actions[index] as KeyboardCommand
                    when (command.ordinal) {
                        0 -> {
                            lastAction = true
                            lastRequestType = true
                        }
                        1 -> {
                            lastAction = false
                            lastRequestType = false
                        }
                        2, 3 -> {
                            // a keyboard request only counts while input is not being stopped
                            if (lastAction != false) {
                                lastRequestType = command == KeyboardCommand.ShowKeyboard
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                monitorState.clear()
                // When ordinal 0 was the last action, input is restarted before the keyboard is
                // shown or hidden.
                if (lastAction == true) {
                    ((snapshotState.imm as Lazy<*>).value as InputMethodManager)
                        .restartInput(snapshotState.view as View)
                }
                if (lastRequestType != null) {
                    if (lastRequestType) {
                        ((snapshotState.keyboard as KeyboardController).delegate as KeyboardController).show()
                    } else {
                        ((snapshotState.keyboard as KeyboardController).delegate as KeyboardController).hide()
                    }
                }
                // This is reached only when ordinal 1 was the last action. lastRequestType is then
                // always false, so here the restart follows the hide.
                if (lastAction == false) {
                    ((snapshotState.imm as Lazy<*>).value as InputMethodManager)
                        .restartInput(snapshotState.view as View)
                }
            }
            8 -> {
                val manager = payload as InAppMessageViewDisplayer
                // Nothing happens when no listener is set.
                manager.listener?.onClose()
            }
            9 -> {
                (payload as () -> Unit).invoke()
            }
            10 -> {
                val pool = payload as SyncPool
                val state = pool.executor as SerialExecutor
                // Nothing runs here directly: a new ScheduledTask for the same pool is queued on
                // the pool's serial executor.
                state.enqueue(ScheduledTask(pool, 20))
            }
            11 -> {
                val view = payload as AndroidComposeView
                view.O0 = false
                // The !! throws if no event is stored. The stored event must still be a hover exit
                // (action 10), otherwise the branch throws before dispatching it.
                val motionEvent = view.G0_3!!
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.F(motionEvent)
            }
            12 -> {
                val block = payload as OutOfFrameTask
                val watcher = AndroidComposeView.V0_3
                // The section is closed in finally, so tracing stays balanced even if the task
                // throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    block.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            13 -> {
                val helper = payload as androidx.compose.ui.platform.C_2
                Trace.beginSection("measureAndLayout")
                try {
                    helper.d.s(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    helper.n()
                } finally {
                    Trace.endSection()
                }
                // L is reset only after both traced steps return, so it stays set if either one
                // throws.
                helper.L = false
            }
            14 -> {
                val emoji = payload as q_2
                synchronized(emoji.d) {
                    // The check on h runs under the lock on d, and h is checked again under the
                    // same lock before each callback.
                    if (emoji.h == null) {
                        return
                    }
                }
                try {
                    val result = emoji.c()
                    val code = result.resultCode
                    if (code == 2) {
                        synchronized(emoji.d) {}
                    }
                    // Any non-zero code, 2 included, becomes a RuntimeException that the catch
                    // below passes to onFailed.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    // The trace sections nest. The buildTypeface section wraps createFromFontInfo
                    // and MetadataRepo.create, and each section closes in its own finally,
                    // innermost first.
                    val metadata = try {
                        val factory = TraceSupport.level
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // fails fast when no font helper is set
                        emoji.c!!
                        val context = emoji.a
                        val fonts = arrayOf(result)
                        Trace.beginSection(SectionNames.limit("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createTypeface(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = BufferLoader.mapFile(emoji.a, result.uri)
                        // A missing buffer or typeface is thrown as an error, which also reaches
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            com.google.firebase.messaging.t_2(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(emoji.d) {
                        emoji.h?.onLoaded(metadata)
                    }
                    // b() runs on both the success path and the failure path, after the callback
                    // has been notified.
                    emoji.b()
                } catch (throwable: Throwable) {
                    synchronized(emoji.d) {
                        emoji.h?.onFailed(throwable)
                    }
                    emoji.b()
                }
            }
            15 -> {
                val registry = payload as ProcessLifecycleOwner
                val lifecycle = registry.f
                // ON_PAUSE is dispatched before ON_STOP in the same run. The stop step also needs
                // c, which the pause step sets or an earlier run left set.
                if (registry.b == 0) {
                    registry.c = true
                    lifecycle.f(Lifecycle.Event.ON_PAUSE)
                }
                if (registry.a == 0 && registry.c) {
                    lifecycle.f(Lifecycle.Event.ON_STOP)
                    registry.d = true
                }
            }
            16 -> {
                (payload as androidx.swiperefreshlayout.widget.l_2).reset()
            }
            17 -> {
                val worker = payload as CoroutineWorker
                val future = worker.b
                // The call on worker.a happens only when the future holds a CancelledResult;
                // otherwise this branch does nothing.
                if (future.a is CancelledResult) {
                    worker.a.a(null)
                }
            }
            18 -> {
                val holder = payload as PendingRunnableHolder
                val pending = holder.pending
                if (pending != null) {
                    // The holder is cleared only after run returns, so a runnable that throws
                    // stays pending.
                    pending.run()
                    holder.pending = null
                }
            }
            19 -> {
                DrawnReporter.report(payload as DrawnReporter)
            }
            20 -> {
                val captureManager = payload as AndroidContentCaptureManager
                // Everything below, trace sections included, is skipped when f() returns false.
                if (captureManager.f()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        val owner = captureManager.a
                        owner.s(true)
                        val ids = captureManager.l
                        val element = ids.keys
                        val source = ids.metadata
                        val size = source.size - 2
                        // walks the occupied slots of the id map, eight control bytes per word
                        if (size >= 0) {
                            var base = 0
                            while (true) {
                                var word = source[base]
                                if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
                                    // limit is 8 for every word before the last and 7 for the
                                    // last. At base == size, (0).inv() ushr 31 is 1, and the loop
                                    // breaks after that word.
                                    val limit = 8 - ((base - size).inv() ushr 31)
                                    repeat(limit) {
                                        // Only the low byte is tested, and the shift then brings
                                        // the next slot's byte down. Slot it of word base maps to
                                        // element index base*8+it, so base 2 and slot 3 read
                                        // element 19.
                                        if (word and 255L < 128L) {
                                            val id = element[(base shl 3) + it]
                                            // Each id that e().a rejects gets a VIEW_DISAPPEAR
                                            // event queued and a separate signal on h.
                                            if (!captureManager.e().a(id)) {
                                                captureManager.d.add(CaptureEvent(id, captureManager.k, CaptureEventType.VIEW_DISAPPEAR, null))
                                                captureManager.h.b(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    if (limit != 8) {
                                        break
                                    }
                                }
                                if (base == size) {
                                    break
                                }
                                base += 1
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent only after every disappear event for this
                            // pass has been queued.
                            captureManager.i(owner.semanticsOwner.a(), captureManager.m)
                        } finally {
                            Trace.endSection()
                        }
                        captureManager.c(captureManager.e())
                        captureManager.m()
                        // n is cleared only after every earlier step in the try has returned.
                        captureManager.n = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            21 -> {
                (payload as InAppViewRefresher).refresh()
            }
            22 -> {
                (payload as com.google.android.material.timepicker.e_2).g()
            }
            23 -> persistQueue()
            24 -> {
                val intent = payload as com.google.firebase.messaging.F_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.a.action + " finishing.")
                // trySetResult returns false instead of throwing when the task already has a
                // result.
                intent.b.trySetResult(null)
            }
            25 -> {
                (payload as com.mr.flutter.plugin.filepicker.h_2).a.notImplemented()
            }
            26 -> {
                d2_2.a(payload as d2_2)
            }
            27 -> {
                (payload as io.appmetrica.analytics.impl.e_2).a()
            }
            28 -> {
                (payload as t1_2).e()
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so payload must be an object array.
                t1_2.a(payload as Array<Any?>)
            }
        }
    }

    /**
     * Appends the separator after each item, so ["a","b"] with "," stores "a,b," and an empty
     * queue stores an empty string. The deque stays locked while it is read and the edit is built,
     * and apply() writes the preference asynchronously.
     */
    private fun persistQueue() {
        val x = payload as SharedPreferencesQueue
        synchronized(x.items as ArrayDeque<*>) {
            (x.preferences as SharedPreferences).edit()
                .putString(
                    x.key as String,
                    (x.items as ArrayDeque<String>).fold(StringBuilder()) { acc, value ->
                        acc.append(value).append(x.separator as String)
                    }.toString()
                )
                .apply()
        }
    }
}
