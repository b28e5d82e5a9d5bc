/*
 * Wraps one target object behind several small adapter interfaces, with the integer kind choosing
 * which role an instance plays and which cast the methods apply to target. Each specialised
 * constructor fixes both fields: 11 wraps a color, 12 a dialog provider, 13 a dimension and 14 a
 * font, while the single-int constructor builds a fresh container as target. The state-flow
 * methods are meant for kind 22, the load callbacks for a TimeSyncRequest target, and the frame
 * callbacks for a VideoRenderer target. A method called on an instance whose target has another
 * type fails with ClassCastException.
 */
package ixrenia

import A7.ValueHolder

import B7.ValueSupplier

import C2.InstanceSupplier

import D2.JsonOutput

import E2.LoadCallback
import E2.LoadErrorAction
import E2.LoadTask
import E2.TaskLoader

import E8.JsonEncoderConfig
import E8.JsonEncoderContext

import Ed.ColorSpec
import Ed.ComponentHolder
import Ed.FeedbackDialogProvider
import Ed.MapProvider
import Ed.SizeSpec
import Ed.TextStyleProvider
import Ed.ThemeHolder

import F2.TimeSync

import G1.FinalState
import G1.InitialState
import G1.RankedState
import G1.ReplaceableState
import G1.TrackedState

import G2.FirstFrameTask
import G2.FrameListener
import G2.VideoRenderer

import H7.SplitIterator
import H7.TextSplitter

import H8.DialogModule

import Hc.ElementAdapter
import Hc.JsonConverter
import Hc.JsonInput

import android.graphics.Region
import android.graphics.Typeface
import android.os.Handler
import android.os.SystemClock

import androidx.appcompat.app.AppCompatDialog

import e2.Checks

import java.io.EOFException
import java.io.IOException
import java.io.StringWriter
import java.net.ProtocolException
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.MutableStateFlow

import n2.TimeSyncRequest

import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.pub.sdk.UxFbDimen
import ru.ixrenia.pub.sdk.UxFbFont
import ru.ixrenia.pub.sdk.UxFbTheme

// One class backs several small adapters; kind selects which one an instance is.
class UxFbWrapper :
    ValueSupplier,
    InstanceSupplier,
    MapProvider,
    ColorSpec,
    ua.InstanceFactory,
    SizeSpec,
    TextStyleProvider,
    LoadCallback,
    FrameListener,
    JsonConverter<List<Any?>> {

    companion object {
        /**
         * Volatile, so a wrapper stored by one thread is seen by any other thread that reads it.
         */
        @Volatile
        @JvmField
        var instance: UxFbWrapper? = null
    }

    /**
     * Decides the branch taken in intValue and get and which container the single-int constructor
     * creates.
     */
    val kind: Int

    /**
     * Holds whatever object this instance adapts; every method casts it to the type its role
     * expects.
     */
    var target: Any? = null

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    override fun intValue(): Int {
        // Kind 13 (the UxFbDimen constructor) reads the dp value, and any other kind reads a font
        // weight.
        return when (kind) {
            13 -> (target as UxFbDimen).dpValue
            else -> (target as UxFbFont).weight
        }
    }

    override fun pxValue(): Float {
        return (target as UxFbDimen).pxValue
    }

    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        // Throws if no output surface is set, before any event is posted or the flag is set.
        Checks.requireNonNullState(renderer.outputSurface)
        val dispatcher = renderer.eventDispatcher
        val surface = renderer.outputSurface
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameTask(dispatcher, surface, elapsedRealtime, 0))
        }
        renderer.firstFrameReported = true
    }

    override fun onLoadError(
        task: LoadTask,
        startTimeMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        (target as TimeSyncRequest).result.setException(error)
        // FINISH is returned whatever errorCount is, after the error has been passed to the
        // request's result.
        return TaskLoader.FINISH
    }

    override fun colorInt(): Int {
        return (target as UxFbColor).intValue
    }

    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.encoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(value)
            // The context is closed and its writer flushed before toString, so buffered output
            // reaches the StringWriter.
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // write errors are ignored; whatever was written is returned
        }
        return writer.toString()
    }

    override fun toJson(writer: JsonOutput, value: List<Any?>) {
        // Items are written in list order, and an empty list writes nothing.
        for (item in value) {
            (target as ElementAdapter).write(writer, item)
        }
    }

    override fun get(): Any {
        return when (kind) {
            12 -> {
                // The dialog is fetched through a lazy provider, so it is created on first use
                // rather than here.
                val feedbackDialog = ua.LazyProviders.of(target as FeedbackDialogProvider)
                feedbackDialog.get() as AppCompatDialog
            }
            else -> {
                target as ComponentHolder
                // Any kind other than 12 returns a new ThemeHolder carrying the theme for this
                // fixed style id.
                val theme = UxFbTheme.fromStyle(2132017973)
                val holder = ThemeHolder()
                holder.theme = theme
                holder
            }
        }
    }

    fun currentState(): TrackedState {
        // Only valid for kind 22, whose target is the flow seeded with InitialState.
        return (target as MutableStateFlow<*>).value as TrackedState
    }

    @Throws(EOFException::class, ProtocolException::class)
    override fun fromJson(reader: JsonInput): List<Any?> {
        val list = ArrayList<Any?>()
        // Reads elements until peek reports nothing left; reader errors propagate as the declared
        // exceptions.
        while (reader.peek() != null) {
            list.add((target as ElementAdapter).read(reader))
        }
        return list
    }

    fun splitIterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence)
    }

    override fun onFrameDropped() {
        (target as VideoRenderer).countDroppedFrames(0, 1)
    }

    fun updateState(newState: TrackedState) {
        @Suppress("UNCHECKED_CAST")
        val flow = target as MutableStateFlow<TrackedState>
        // compareAndSet fails if another thread changed the value after it was read, so the loop
        // retries against the fresh value; keeping the current state still ends the loop. Example:
        // current rank 2 with new rank 2 stays, new rank 3 replaces it.
        do {
            val current = flow.value
            // Replaceable and initial states always give way, ranked ones only to a higher rank, final ones never
            val next = when (current) {
                is ReplaceableState -> newState
                InitialState -> newState
                is RankedState -> if (newState.rank <= current.rank) current else newState
                is FinalState -> current
            }
        } while (!flow.compareAndSet(current, next))
    }

    override fun onLoadCompleted(task: LoadTask, startTimeMs: Long, durationMs: Long) {
        val request = target as TimeSyncRequest
        // The initialization flag is read under TimeSync.lock; if it is not set, the request fails
        // with an IOException wrapping ConcurrentModificationException instead of completing.
        val initialized = synchronized(TimeSync.lock) {
            TimeSync.isInitialized
        }
        if (!initialized) {
            val e = IOException(ConcurrentModificationException())
            request.result.setException(e)
            return
        }
        request.complete()
    }

    override fun onLoadCanceled(task: LoadTask, startTimeMs: Long, durationMs: Long, released: Boolean) {}

    override fun value(): Any? {
        return (target as ValueHolder).value
    }

    constructor(module: DialogModule, provider: FeedbackDialogProvider) {
        kind = 12
        target = provider
    }

    override fun size(): SizeSpec {
        // Returns a new wrapper around the font's size, so that size is read through the same
        // adapter.
        return UxFbWrapper((target as UxFbFont).size)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun typeface(): Typeface {
        val typeface = Typeface.DEFAULT
        return (target as UxFbFont).wrap(typeface)
    }

    constructor(uxFbColor: UxFbColor) {
        kind = 11
        target = uxFbColor
    }

    override fun values(): Map<*, *> {
        return (target as UxFbAttributes).getValuesMap()
    }

    constructor(uxFbDimen: UxFbDimen) {
        kind = 13
        target = uxFbDimen
    }

    constructor(uxFbFont: UxFbFont) {
        kind = 14
        target = uxFbFont
    }

    constructor(kind: Int) {
        this.kind = kind
        // Each kind gets its own empty container: 8 a CopyOnWriteArrayList, 20 a Region, 21 a
        // counter at zero, 22 a state flow starting at InitialState, and any unlisted kind a
        // HashSet.
        target = when (kind) {
            6 -> com.bumptech.glide.manager.l_2(3)
            8 -> CopyOnWriteArrayList<Any?>()
            18 -> androidx.compose.runtime.d_2.g(false)
            20 -> Region()
            21 -> AtomicInteger(0)
            22 -> MutableStateFlow<TrackedState>(InitialState)
            else -> HashSet<Any?>()
        }
    }
}
