/*
 * One class stands in for many small factory and strategy interfaces, and the kind passed to the
 * constructor picks the behavior that several overrides run; the no-argument constructor uses kind
 * 27, which takes the default branch everywhere. The digest-or-key-agreement lookup, the
 * GeneralizedTime/UTCTime pair i and g, and get all branch on kind, while the typeface, clock and
 * list methods ignore it. Typeface resolution in a and c funnels into the companion's
 * createTypeface. The companion also holds stateless helpers that build line paths and turn a load
 * error into a fallback choice or a retry delay.
 */
package app.factory

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.os.SystemClock
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ProtocolException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement

class MultiFactory(val kind: Int) : E6.c_2, ua.b_2, G1.c_2, Hc.h_2, I2.q_2, I3.c_2, N0.r_2, R6.b_2<Any>, Y6.a_2,
    a8.j_2, com.bumptech.glide.manager.n_2 {

    constructor() : this(27)

    /**
     * Level 7 maps to 6, and every other value, including 6 or 0, maps to 3.
     */
    fun mapLevel(level: Int): Int {
        return if (level == 7) 6 else 3
    }

    /**
     * Passes five config fields straight into the J3.g_2 constructor; e must be a Context and f an
     * androidx.room.D_2, or the casts throw ClassCastException.
     */
    override fun f(config: I3.b_2): I3.d_2 {
        return J3.g_2(
            config.e as Context,
            config.c,
            config.f as androidx.room.D_2,
            config.b,
            config.d
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String?, provider: Provider?): Any {
        return when (kind) {
            23 -> { if (provider == null ) javax.crypto.KeyAgreement.getInstance(algorithm) else javax.crypto.KeyAgreement.getInstance(algorithm, provider) }
            else -> { if (provider == null) MessageDigest.getInstance(algorithm) else java.security.MessageDigest.getInstance(algorithm, provider) }
        }
    }

    /**
     * Rethrows the incoming exception unchanged, so this handler never returns a value.
     */
    override fun h(exception: G1.b_2): Any? {
        throw exception
    }

    @Throws(EOFException::class, ProtocolException::class)
    override fun i(reader: Hc.q_2): Any? {
        // Kind 10 reads a GeneralizedTime with a four-digit year, kind 11 reads nothing and yields
        // null, and every other kind reads a UTCTime with a two-digit year. Both parsing branches
        // interpret the text in GMT and return epoch milliseconds.
        when (kind) {
            10 -> {
                val s = reader.d()
                val  timeZone = TimeZone.getTimeZone("GMT")
                val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss'Z'")
                format.timeZone = timeZone
                try {
                    // A malformed string is reported as ProtocolException carrying the raw text,
                    // so callers deal with a single exception type for bad input.
                    return format.parse(s).time
                } catch (e: ParseException) {
                    throw ProtocolException("Failed to parse GeneralizedTime $s")
                }
            }
            11 -> {
                return null
            }
            else -> {
                val s = reader.d()
                val  timeZone = TimeZone.getTimeZone("GMT")
                val format = SimpleDateFormat("yyMMddHHmmss'Z'")
                format.timeZone = timeZone
                // Two-digit years are resolved into the 100-year window that starts at this fixed
                // instant. The writer sets the same instant, so a value that is written and read
                // back lands in the same century.
                format.set2DigitYearStart(java.util.Date(-631152000000L))
                try {
                    return format.parse(s).time
                } catch (e: ParseException) {
                    throw ProtocolException("Failed to parse UTCTime $s")
                }
            }
        }
    }

    override fun g(writer: D2.p_2, value: Any?) {
        // Mirrors i. Kind 10 writes the four-digit-year form, kind 11 writes nothing, and the
        // other kinds write the two-digit-year form; both written forms are formatted in GMT with
        // Locale.US.
        when (kind) {
            10 -> {
                val longValue = (value as Number).toLong()
                val timeZone = java.util.TimeZone.getTimeZone("GMT")
                val format: java.text.DateFormat = java.text.SimpleDateFormat("yyyyMMddHHmmss'Z'", java.util.Locale.US)
                format.timeZone = timeZone
                var s = format.format(longValue)
                writer.k(s)
            }
            11 -> {
            }
            else -> {
                val longValue = (value as Number).toLong()
                val timeZone = java.util.TimeZone.getTimeZone("GMT")
                val format = java.text.SimpleDateFormat("yyMMddHHmmss'Z'", java.util.Locale.US)
                format.timeZone = timeZone
                format.set2DigitYearStart(java.util.Date(-631152000000L))
                var s = format.format(longValue)
                writer.k(s)
            }
        }
    }

    override fun q(value: I2.B_2) {
    }

    /**
     * Kinds 5 and 19 build a fresh object on every call, so kind 19 starts a new single-thread
     * executor each time. Every other kind assembles a scheduler configuration keyed by M6.d_2
     * priority.
     */
    override fun get(): Any {
        when (kind) {
            5 -> return Ed.i1_2()
            19 -> return P6.q_2(java.util.concurrent.Executors.newSingleThreadExecutor(), 0)
            else -> {
                val types = U8.b_2(22)
                // Limits per priority
                val strategies: MutableMap<Any?, Any?> = HashMap<Any?, Any?>()
                // This shared empty set is used by both the DEFAULT and HIGHEST entries, so those
                // two carry no extra flags.
                val flags = Collections.EMPTY_SET
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // DEFAULT (30 s delta, at most 1 day)
                val immediateLimits = V6.c_2(30000L, 86400000L, flags)
                strategies.put(M6.d_2.DEFAULT, immediateLimits)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // HIGHEST (1 s delta, at most 1 day)
                val prompt2Limits = V6.c_2(1000L, 86400000L, flags)
                strategies.put(M6.d_2.HIGHEST, prompt2Limits)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW also requires the device to be idle.
                val transport2 = java.util.Collections.unmodifiableSet(java.util.HashSet(java.util.Arrays.asList(V6.e_2.DEVICE_IDLE)))
                if (transport2 == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW (1 day delta, at most 1 day)
                val mostLimits = V6.c_2(
                    86400000L, 86400000L, transport2
                )
                strategies.put(M6.d_2.VERY_LOW, mostLimits)
                // Every M6.d_2 constant needs an entry. Because three keys are stored, this check
                // passes only while M6.d_2 has at most three constants; adding a priority without
                // a matching put makes get throw IllegalStateException.
                if (strategies.keys.size < M6.d_2.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                val props: MutableMap<String, String> =HashMap()
                return V6.b_2(types, strategies)
            }
        }
    }

    override fun x() {
    }

    /**
     * The weight value is divided by 100 to pick a family. For example, 500 gives 5 and
     * sans-serif-medium, while 600 or 700 fall to plain sans-serif.
     */
    override fun a(family: N0.n_2, weight: N0.l_2, style: Int): Typeface {
        val prefix: String = when (weight.a / 100) {
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            8, 9, 10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val fontFamilyCandidate = if (prefix.isNotEmpty()) {
            val typeface = createTypeface(prefix, weight, style)
            // To reflect desired font style, the resolved fallback font should be either the same
            // font as original or the system generic font that does not have special name. Note
            // that createTypeface always returns [Typeface] even if the given font name does not
            // match with system fonts.
            if (typeface == Typeface.create(Typeface.DEFAULT, l4.c_2.t(weight, style)) ||
                typeface == createTypeface(null, weight, style)) {
                null as Typeface?
            } else {
                typeface
            }
        } else {
            null as Typeface?
        }

        // When the candidate is rejected or absent, the result is plain sans-serif with the same
        // weight and style, so the method never returns null.
        return fontFamilyCandidate ?: createTypeface("sans-serif", weight, style)
    }

    /**
     * Ignores id and type and returns a new I2.n_2 on each call.
     */
    override fun A(id: Int, type: Int): I2.H_2 {
        return I2.n_2()
    }

    override fun c(weight: N0.l_2, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * Monotonic milliseconds since boot, including time spent in deep sleep, so the value is
     * unaffected by wall-clock changes.
     */
    override fun d(): Long {
        return android.os.SystemClock.elapsedRealtime()
    }

    /**
     * Empties the passed list in place; a value that is not a MutableList fails the cast.
     */
    override fun e(value: Any?) {
        (value as MutableList<*>).clear()
    }

    companion object {

        @JvmField
        var instance: MultiFactory? = null

        /**
         * Fast path: style 0, a weight equal to N0.l_2.d and no family name return the shared
         * Typeface.DEFAULT without a lookup. Otherwise the style int from l4.c_2.t selects either
         * a default-family typeface or one created by family name.
         */
        @JvmStatic
        fun createTypeface(prefix: String?, weight: N0.l_2, fontStyle: Int): Typeface {
            if (fontStyle == 0 && weight == N0.l_2.d && (prefix == null || prefix.isEmpty())) {
                return Typeface.DEFAULT
            }
            val androidStyle: Int = l4.c_2.t(weight, fontStyle)
            return if (prefix === null || prefix.isEmpty()) {
                Typeface.defaultFromStyle(androidStyle)
            } else {
                Typeface.create(prefix, androidStyle)
            }
        }

        /**
         * Exclusion duration in milliseconds (5 minutes) used with the first fallback type.
         */
        val RETRY_DELAY_MS = (5 * 60 * 1000).toLong()

        /**
         * Exclusion duration in milliseconds (60 seconds) used with the second fallback type.
         */
        val DEFAULT_TRACK_EXCLUSION_MS = (60 * 1000).toLong()

        /**
         * The first fallback type that is tried.
         */
        val LOAD_ERROR_HANDLING_POLICY_TYPE: Int = 1

        /**
         * The fallback type tried when the first one is not available.
         */
        val LOAD_ERROR_HANDLING_POLICY_FALLBACK_TYPE: Int = 2

        @JvmStatic
        fun makeLinePath(fromX: Float, fromY: Float, toX: Float, toY: Float): Path {
            return Path().also {
                it.moveTo(fromX, fromY)
                it.lineTo(toX, toY)
            }
        }

        @JvmStatic
        fun getRetryPolicy(options: Dd.m_2, info: E2.j_2): E2.i? {
            val c = info.c as IOException?
            return when (c) {
                // Only these HTTP response codes lead to a fallback.
                is h2.x_2 -> { if (c.d == 403 || c.d == 404 || c.d == 410 || c.d == 416 || c.d == 500 || c.d == 503) {
                if (options.a(LOAD_ERROR_HANDLING_POLICY_TYPE)) {
                    E2.i(LOAD_ERROR_HANDLING_POLICY_TYPE, RETRY_DELAY_MS)
                } else if (options.a(LOAD_ERROR_HANDLING_POLICY_FALLBACK_TYPE)) {
                    E2.i(LOAD_ERROR_HANDLING_POLICY_FALLBACK_TYPE, DEFAULT_TRACK_EXCLUSION_MS)
                } else {
                    null
                }
            } else {
                null
            } }
                else -> {
                    null
                }
            }
        }

        @JvmStatic
        fun getRetryDelay(info: E2.j_2): Long {
            var c: Throwable? = info.c as IOException?
            return when (c) {
                is b2.A_2, is FileNotFoundException, is h2.u_2, is E2.o_2 -> {
                    -9223372036854775807L
                }
                else -> {
                    // Any cause in the chain with reason 2008 also means no retry delay.
                    while (c != null) {
                        if (c is h2.i && c.a == 2008) {
                            return -9223372036854775807L
                        }
                        c = c.cause
                    }
                    // The delay grows by 1000 ms for each unit of info.b above 1 and is capped at
                    // 5000. So info.b of 3 gives 2000, and info.b of 8 gives 7000, which is capped
                    // to 5000.
                    Math.min((info.b - 1) * 1000, 5000).toLong()
                }
            }
        }
    }
}
