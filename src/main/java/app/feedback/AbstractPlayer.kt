/*
 * Holds one host object chosen by the constructor and casts it in each method, so an instance
 * supports only the methods that match its host: the activity helper for views and images, a
 * b2.K_2 for timeline lookups, a bounded deque, or a read-write lock. The navigation methods
 * instead cast this object to k2.A_2, so they work only in a subclass of that type. They find a
 * target index through o() and end in the abstract seekToWindow or in refreshPlaybackState. Static
 * helpers pick and inspect typefaces.
 */
package app.feedback

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.asImageBitmap
import java.lang.reflect.Field
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class AbstractPlayer : b2.H_2, o6.r_2 {
    /**
     * Set once by whichever constructor runs; a method called on an instance whose host has
     * another type fails with ClassCastException at its cast.
     */
    @JvmField
    val host: Any

    constructor(feedbackActivityHelper: FeedbackActivityHelper) {
        host = feedbackActivityHelper
    }

    /**
     * Works only for hosts built by the FeedbackActivityHelper constructor, and reads the window
     * again on every call.
     */
    open val decorView: View get() {
        val window: Window = (host as FeedbackActivityHelper).requiredActivity.window
        val decorView: View = window.decorView
        return decorView
    }

    /** The activity holder a screenshot kind is made with. */
    protected val feedbackActivityHelper: ActivityHelper
        get() = host as ActivityHelper

    /** The Flutter view in [view]'s tree, searched depth first. */
    protected fun findFlutterView(view: View): View? {
        // Matches the exact class name, so subclasses are not found; children are searched in
        // index order and the first hit is returned.
        if (view.javaClass.name == "io.flutter.embedding.android.FlutterView") return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findFlutterView(view.getChildAt(i))?.let { return it }
        return null
    }

    /** A blank image of the screen's size, given when no picture can be had. */
    protected fun stubImage(): androidx.compose.ui.graphics.ImageBitmap =
        Bitmap.createBitmap(decorView.width.coerceAtLeast(1), decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).asImageBitmap()

    /**
     * Always throws here, so only an overriding subclass may be called.
     */
    open fun createFromFontInfoFallback(
        context: Context?,
        list: List<*>?,
        i: Int
    ): Typeface? {
        error("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // A null from l4.c_2.v returns before the try, so no delete is attempted.
        val tmpFile = l4.c_2.v(context) ?: return null

        try {
            if (!l4.c_2.n(tmpFile, resources, id)) {
                return null
            }

            return Typeface.createFromFile(tmpFile.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every path once the file exists, including success, so the typeface is built
            // before its file is removed; a false n or any RuntimeException gives null.
            tmpFile.delete()
        }
    }

    abstract fun createBitmap2(): Bitmap?

    abstract fun createFromFontFamily(
        context: Context?,
        family: m1.e_2?, resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontFiles(
        context: Context?,
        fonts: Array<u1.h_2>?, style: Int
    ): Typeface?

    abstract fun createFromFontWeight(
        context: Context?, baseFont: Typeface?,
        weight: Int, italic: Boolean
    ): Typeface?

    open fun hasMatchingSource(
        source: O.Q_2,
        value: Any?
    ): Boolean {
        // A null a matches any value, while an empty list matches nothing; O.a_2 children compare
        // by equality and O.Q_2 children recurse depth first, stopping at the first hit.
        val children = source.a ?: return true

        val count = children.size

        for (i in 0..<count) {
            val child = children.get(i)

            // A child of any other type throws, even when a later child would have matched.
            val matched =
                when (child) {
                    is O.a_2 -> child == value

                    is O.Q_2 -> this.hasMatchingSource(child, value)

                    else -> throw IllegalStateException(
                        "Unexpected child source info $child".toString()
                    )
                }

            if (matched) return true
        }

        return false
    }

    open fun hasPreviousItem(): Boolean {
        val player = this as k2.A_2

        val timeline = player.o()
        // The lookup passes w(), the F value with 1 replaced by 0 (F=2 stays 2, F=1 becomes 0),
        // and G; -1 means no target, and a true o().p() skips the lookup and gives false.
        val navigationIndex = if (timeline.p()) -1 else {
            val current = player.w()
            player.B0()
            val repeatMode = player.F
            player.B0()
            timeline.e(current, if (repeatMode == 1) 0 else repeatMode, player.G)
        }

        return navigationIndex != -1
    }

    open fun hasNextItem(): Boolean {
        val player = this as k2.A_2

        val timeline = player.o()
        val navigationIndex = if (timeline.p()) -1 else {
            val current = player.w()
            player.B0()
            val repeatMode = player.F
            player.B0()
            timeline.k(current, if (repeatMode == 1) 0 else repeatMode, player.G)
        }

        return navigationIndex != -1
    }

    open fun isCurrentWindowSeekable(): Boolean {
        val player = this as k2.A_2

        val timeline = player.o()

        // Requires host to be a b2.K_2 because m receives it; the two methods below read h and i
        // from the same lookup.
        return !timeline.p() && timeline.m(player.w(), host as b2.K_2, 0L).a()
    }

    open fun isCurrentWindowDynamic(): Boolean {
        val player = this as k2.A_2

        val timeline = player.o()

        return !timeline.p() && timeline.m(player.w(), host as b2.K_2, 0L).h
    }

    open fun defaultEntries(): Map<*, *> = Collections.EMPTY_MAP

    override fun v(): Boolean {
        val player = this as k2.A_2

        // True only with playback state 3, r() true and n() equal to 0.
        return player.getPlaybackState() == 3 && player.r() && player.n() == 0
    }

    override fun y() {
        val player = this as k2.A_2
        player.B0()
        // Offsets forward by v with tag 12; z negates u to move back with tag 11.
        this.seekRelative(12, player.v)
    }

    override fun z() {
        val player = this as k2.A_2
        player.B0()
        this.seekRelative(11, -player.u)
    }

    open fun onSourceRemoved(
        source: O.Q_2,
        value: Any?
    ) {
    }

    open fun seekToPosition(
        windowSequenceNumber: Int,
        positionMs: Long
    ) {
        this.seekToWindow((this as k2.A_2).w(), positionMs, false)
    }

    open fun seekRelative(
        adjustMask: Int,
        windowSequenceNumber: Long
    ) {
        val player = this as k2.A_2

        // The second argument is an offset added to A(). Example: A()=5000, offset 15000, duration
        // 18000 gives 20000, clamped to 18000; A()=3000, offset -10000 gives -7000, raised to 0.
        val target = player.A() + windowSequenceNumber
        val durationMs = player.h0()
        // A duration equal to the -9223372036854775807 sentinel skips the upper clamp, leaving
        // only the floor of 0.
        val maximumTargetMs =
            if (durationMs != -9223372036854775807L) min(target, durationMs) else target
        this.seekToPosition(adjustMask, max(maximumTargetMs, 0L))
    }

    override fun d() {
        val player = this as k2.A_2
        player.B0()
        val holders = player.o
        val count = holders.size
        // removeCount always equals the list size, so with 3 holders the loop removes indices 2,
        // 1, 0; going backward keeps each remaining index valid.
        val removeCount = min(Int.MAX_VALUE, count)
        if (count > 0 && removeCount != 0) {
            // Index and position are captured from u0 before any change, because both are needed
            // to place playback in the rebuilt timeline.
            val playbackInfo = player.u0
            val currentIndex = player.g0(playbackInfo)
            val currentPosition = player.e0(playbackInfo)
            val oldTimeline = playbackInfo.a
            val holderCount = holders.size
            player.H++
            for (i in removeCount - 1 downTo 0) {
                holders.removeAt(i)
            }
            // L is cut by the same range before it is paired with the shortened list, so the list
            // and L stay in step.
            player.L = player.L.c(0, removeCount)
            val newTimeline = k2.a0_2(holders, player.L)
            var pair: Pair<*, *>
            if (!oldTimeline.p() && !newTimeline.p()) {
                pair = oldTimeline.i(player.host as b2.K_2, player.n, currentIndex, e2.v_2.L(currentPosition))
                val first = pair.first
                // The current period is gone, so look for the next one to play
                if (newTimeline.b(first) == -1) {
                    // G's index takes its position from newWindow.l; when G returns -1 the pair
                    // falls back to index -1 and the sentinel.
                    val window = player.host as b2.K_2
                    val repeatMode = player.F
                    val shuffle = player.G
                    val newIndex = k2.F_2.G(window, player.n, repeatMode, shuffle, first, oldTimeline, newTimeline)
                    if (newIndex != -1) {
                        val newWindow = player.host as b2.K_2
                        newTimeline.m(newIndex, newWindow, 0L)
                        pair = player.k0(newTimeline, newIndex, e2.v_2.Y(newWindow.l))
                    } else {
                        pair = player.k0(newTimeline, -1, -9223372036854775807L)
                    }
                }
            } else {
                // When p() switches from false to true, the index resets to -1 and the position to
                // the sentinel; any other case keeps the captured index and position.
                val timelineEmptied = !oldTimeline.p() && newTimeline.p()
                pair = player.k0(
                    newTimeline,
                    if (timelineEmptied) -1 else currentIndex,
                    if (timelineEmptied) -9223372036854775807L else currentPosition
                )
            }
            var newInfo = player.j0(playbackInfo, newTimeline, pair)
            val state = newInfo.e
            // With every holder gone, a state other than 1 or 4, and the captured index not below
            // the new o(), the info is forced to state 4.
            if (state != 1 && state != 4 && removeCount > 0 && removeCount == holderCount && currentIndex >= newInfo.a.o()) {
                newInfo = newInfo.g(4)
            }
            val shuffleOrder = player.L
            // Message 20 carries removeCount and the L just assigned, and it is sent before z0
            // publishes newInfo; z0's flag marks whether newInfo.b.a differs from the old u0's.
            val handler = player.k.h
            val message = e2.t_2.b()
            message.a = handler.a.obtainMessage(20, 0, removeCount, shuffleOrder)
            message.b()
            player.z0(newInfo, 0, !newInfo.b.a.equals(player.u0.b.a), 4, player.f0(newInfo), -1, false)
        }
    }

    override fun f() {
        this.seekToWindow((this as k2.A_2).w(), -9223372036854775807L, false)
    }

    override fun g() {
        val player = this as k2.A_2

        // A true o().p() or b() ends in refreshPlaybackState without seeking.
        if (player.o().p() || player.b()) {
            this.refreshPlaybackState()

            return
        }

        val hasNext = this.hasNextItem()

        // When seekable and not dynamic, k picks the next index: -1 refreshes, an index equal to
        // w() reseeks it with true, and any other index is sought with false.
        if (this.isCurrentWindowSeekable() && !this.isCurrentWindowDynamic()) {
            if (hasNext) {
                val timeline = player.o()

                val navigationIndex = if (timeline.p()) -1 else {
                    val current = player.w()
                    player.B0()
                    val repeatMode = player.F
                    player.B0()
                    timeline.k(current, if (repeatMode == 1) 0 else repeatMode, player.G)
                }

                if (navigationIndex == -1) {
                    this.refreshPlaybackState()

                    return
                } else if (navigationIndex == player.w()) {
                    this.seekToWindow(player.w(), -9223372036854775807L, true)

                    return
                }

                this.seekToWindow(navigationIndex, -9223372036854775807L, false)

                return
            }

            this.refreshPlaybackState()

            return
        }

        if (hasNext) {
            val position = player.A()
            player.B0()

            // Otherwise the next item is used only while A() is at most w; every other case
            // restarts the current index at 0 with tag 7.
            if (position <= player.w) {
                val timeline = player.o()

                val navigationIndex = if (timeline.p()) -1 else {
                    val current = player.w()
                    player.B0()
                    val repeatMode = player.F
                    player.B0()
                    timeline.k(current, if (repeatMode == 1) 0 else repeatMode, player.G)
                }

                if (navigationIndex == -1) {
                    this.refreshPlaybackState()

                    return
                } else if (navigationIndex == player.w()) {
                    this.seekToWindow(player.w(), -9223372036854775807L, true)

                    return
                }

                this.seekToWindow(navigationIndex, -9223372036854775807L, false)

                return
            }
        }

        this.seekToPosition(7, 0L)
    }

    override fun h(factory: o6.w_2): o6.q_2 {
        return o6.c_2(host as o6.z_2, 2)
    }

    override fun l(command: Int): Boolean {
        val player = this as k2.A_2
        player.B0()
        // The answer is the bit at command in Y.a.a, read after B0.
        return player.Y.a.a.get(command)
    }

    override fun m(): Boolean {
        val player = this as k2.A_2

        val timeline = player.o()

        return !timeline.p() && timeline.m(player.w(), host as b2.K_2, 0L).i
    }

    override fun q() {
        val player = this as k2.A_2

        if (player.o().p() || player.b()) {
            this.refreshPlaybackState()

            return
        }

        // A previous index from e is handled like the one in g; without one, a seekable current
        // index with m() true restarts at the sentinel position, and otherwise nothing seeks.
        if (this.hasPreviousItem()) {
            val timeline = player.o()

            val navigationIndex = if (timeline.p()) -1 else {
                val current = player.w()
                player.B0()
                val repeatMode = player.F
                player.B0()
                timeline.e(current, if (repeatMode == 1) 0 else repeatMode, player.G)
            }

            if (navigationIndex == -1) {
                this.refreshPlaybackState()

                return
            } else if (navigationIndex == player.w()) {
                this.seekToWindow(player.w(), -9223372036854775807L, true)

                return
            }

            this.seekToWindow(navigationIndex, -9223372036854775807L, false)

            return
        }

        if (this.isCurrentWindowSeekable() && this.m()) {
            this.seekToWindow(player.w(), -9223372036854775807L, false)

            return
        }

        this.refreshPlaybackState()
    }

    open fun refreshPlaybackState() {
        (this as k2.A_2).B0()
    }

    /**
     * The shown callers pass true only when the target index equals the current w().
     */
    abstract fun seekToWindow(
        windowIndex: Int,
        windowSequenceNumber: Long,
        addCommand: Boolean
    )

    override fun pause() {
        val player = this as k2.A_2

        player.r0(false)
    }

    override fun play() {
        val player = this as k2.A_2

        player.r0(true)
    }

    /**
     * Needs a host built with kind 8; each call must be balanced by unlockWrite on the same
     * thread, because unlocking a write lock the thread does not hold throws
     * IllegalMonitorStateException.
     */
    open fun lockWrite() {
        (host as ReentrantReadWriteLock).writeLock().lock()
    }

    open fun unlockWrite() {
        (host as ReentrantReadWriteLock).writeLock().unlock()
    }

    open fun recycleBuffer(buffer: l6.h_2) {
        val deque = host as ArrayDeque<l6.h_2>

        // Keeps at most 20 buffers, matching the deque's capacity for kind 5; a buffer offered
        // when the deque is full is dropped.
        if (deque.size < 20) deque.offer(buffer)
    }

    abstract fun transformMessage(message: com.google.crypto.tink.shaded.protobuf.a_2?):
            com.google.crypto.tink.shaded.protobuf.a_2

    @Throws(com.google.crypto.tink.shaded.protobuf.B_2::class)
    abstract fun parseMessage(input: com.google.crypto.tink.shaded.protobuf.h_2?): com.google.crypto.tink.shaded.protobuf.a_2

    @Throws(GeneralSecurityException::class)
    abstract fun validateMessage(message: com.google.crypto.tink.shaded.protobuf.a_2?)

    constructor(host: Any) {
        this.host = host
    }

    // The kind selects which object the instance wraps
    constructor(kind: Int) {
        // Kind 3 backs the b2.K_2 lookups, 5 recycleBuffer and 8 the write lock; any unlisted kind
        // yields an empty ArrayList.
        this.host = when (kind) {
            3 -> b2.K_2()
            5 -> {
                val chars = D6.q_2.a
                ArrayDeque<l6.h_2>(20)
            }
            6 -> ConcurrentHashMap<Any?, Any?>()
            8 -> ReentrantReadWriteLock()
            else -> ArrayList<Any?>()
        }
    }

    companion object {
        @JvmStatic
        fun findBestFont(fonts: Array<u1.h_2>, style: Int): u1.h_2? {
            // Scores each font as twice its distance from weight 400, or 700 when BOLD is set,
            // plus 1 for an italic mismatch; the lowest score wins and ties keep the earlier font.
            // Example: BOLD|ITALIC with a 600-weight italic font (200) and a 700-weight upright
            // font (1) picks the 700. An empty array gives null.
            val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
            val italic = (style and Typeface.ITALIC) != 0
            var bestFont: u1.h_2? = null
            var bestScore = Int.Companion.MAX_VALUE

            for (font in fonts) {
                val score = abs(font.c - targetWeight) * 2 + (if (font.d == italic) 0 else 1)
                if (bestFont == null || bestScore > score) {
                    bestFont = font
                    bestScore = score
                }
            }

            return bestFont
        }

        @JvmStatic
        fun getNativeInstance(typeface: Typeface?): Long {
            if (typeface == null) {
                return 0L
            }
            return try {
                // Reads the field reflectively after making it accessible; a missing or
                // inaccessible field is logged and gives 0, the same result as a null typeface.
                val declaredField: Field = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                (declaredField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        }
    }
}
