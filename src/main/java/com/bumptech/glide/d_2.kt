/*
 * Gathers unrelated static helpers on one companion: catch-and-log wrappers and an
 * undeliverable-error reporter, auth-code callback arguments, media-type parsing, text-view metric
 * and direction helpers, packed-float corner radii, Compose layouts for a feedback screen, and
 * small logging, intent and buffer utilities. Most helpers stand alone. H wraps s, p and r both
 * pass their tags through v, and a builds values that A checks. The instance methods O, x and P
 * share the companion fields c, d and e, so what one instance learns about the platform applies to
 * every later call. In the composable functions, each group-opening call (Z, Y, b0) is closed by p
 * or a helper in reverse order, and each remembered value is read back through L before it is
 * stored with i0.
 */
package com.bumptech.glide

import A.A_2
import A.N_2
import A.w_2
import B1.WrappedCallback
import C.Q_2
import Ed.B_2
import Ed.ElementConsumer
import Ed.ImageData
import Ed.L2_2
import Ed.O0_2
import Ed.T_2
import Ed.i0_2
import Ed.i1_2
import Ed.k3_2
import Ed.m1_2
import Ed.m2_2
import Ed.n0_2
import Ed.t4_2
import Ed.v1_2
import Ed.w0_2
import O.D0
import O.e0_2
import O.s_2
import O.z_2
import Oa.UndeliverableException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Parcelable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.protobuf.j0_2
import com.pichillilorenzo.flutter_inappwebview_android.plugin_scripts_js.JavaScriptBridgeJS
import com.vk.id.auth.AuthCodeData
import com.vk.id.internal.auth.AuthActivity
import g0.CornerRadiusRect
import h0.L_2
import h0.S_2
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.Serializable
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.regex.Matcher
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import android.widget.TextView as Y_2
import request.u_2
import s8.B0_2
import t0.C_2
import t0.E_2
import sdk.AppDispatchers
import x0.h0_2
import y.V_2

/**
 * Abstract base whose instance methods set or read alpha and visibility on views with fallbacks;
 * the static helpers and the flags those methods read live in the companion.
 */
abstract class d_2 {
    companion object {
        /** A section of the feedback screen (the SDK's composable under this name); draws nothing here. */
        @JvmStatic
        fun h(modifier: androidx.compose.ui.Modifier, viewState: app.state.ViewState, composer: androidx.compose.runtime.Composer, changed: Int) {}

        @JvmField
        var a: String = ""

        @JvmField
        var b: String = ""

        // Cached reflective handle to View.mViewFlags
        @JvmField
        var c: Field? = null

        // Whether the lookup of View.mViewFlags has already been attempted
        @JvmField
        var d: Boolean = false

        // Cleared once View.get/setTransitionAlpha turns out to be missing
        @JvmField
        var e: Boolean = true

        /**
         * Returns true only when all four corners hold the same packed radius and that radius has
         * matching halves: the high 32 bits equal the low 32 bits, as raw float bits. A radius
         * packed by b(8f, 8f) passes and b(8f, 4f) fails; because raw bits are compared, 0f and
         * -0f count as different.
         */
        @JvmStatic
        fun A(rect: CornerRadiusRect): Boolean {
            val firstRadius = rect.topLeft
            return (firstRadius ushr 32) == (firstRadius and 0xFFFFFFFFL) &&
                    firstRadius == rect.topRight &&
                    firstRadius == rect.bottomRight &&
                    firstRadius == rect.bottomLeft
        }

        /**
         * Runs block and returns its value. runCatching catches every Throwable, and the error is
         * then logged and passed to a handler built from defaultValue, whose result is returned
         * instead.
         */
        @JvmStatic
        fun B(defaultValue: Any?, block: () -> Any?): Any? {
            val onError = cloud.galvenor.mobile_sdk.utils.c_2(defaultValue, 0)
            val outcome = runCatching { block() }
            // A success, even one holding null, returns here at once; only a failure reaches the
            // logging below.
            val error = outcome.exceptionOrNull() ?: return outcome.getOrNull()
            try {
                logging.AppScopes.logError("Galvenor caught unhandled error", AppDispatchers, error)
            } catch (logErr: Throwable) {
                println(logErr.message)
            }
            return onError.invoke(error)
        }

        /**
         * Unit variant of B: the same catch, log and handler steps, with Unit as the handler's
         * default and nothing returned.
         */
        @JvmStatic
        fun C(block: () -> Any?) {
            val onError = cloud.galvenor.mobile_sdk.utils.c_2(Unit, 0)
            val error = runCatching { block() }.exceptionOrNull() ?: return
            try {
                logging.AppScopes.logError("Galvenor caught unhandled error", AppDispatchers, error)
            } catch (logErr: Throwable) {
                println(logErr.message)
            }
            onError.invoke(error)
        }

        /**
         * Suspending variant: block and a Unit-based handler are handed together to g_2.a.c, which
         * decides how the block runs and how failures reach the handler.
         */
        @JvmStatic
        suspend fun D(block: suspend () -> Unit) {
            val onError = cloud.galvenor.mobile_sdk.utils.c_2(Unit, 1)
            cloud.galvenor.mobile_sdk.utils.g_2.a.c(block, onError)
        }

        /**
         * Wraps name in a new K1.e_2; Q, R and m below do exactly the same.
         */
        @JvmStatic
        fun E(name: String): K1.e_2 {
            return K1.e_2(name)
        }

        /**
         * Hands an error that no consumer can take any more to the current thread's
         * uncaught-exception handler, after printing its stack trace.
         */
        @JvmStatic
        fun F(error: Throwable?) {
            // A null error is replaced by whatever sb.a_2.a builds from the message. The five
            // listed types go through unchanged, and any other type is wrapped in
            // UndeliverableException with the original as its cause, so the report always carries
            // the real error.
            val reported: Throwable = if (error == null) {
                sb.a_2.a("onError called with a null Throwable.")
            } else if (
                error !is hb.c_2 &&
                error !is IllegalStateException &&
                error !is NullPointerException &&
                error !is IllegalArgumentException &&
                error !is hb.b_2
            ) {
                UndeliverableException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $error",
                    error
                )
            } else {
                error
            }
            reported.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
        }

        /**
         * Builds the argument list for an auth-code callback: the name "onAuthCode", the code, the
         * device id and a redirect URI made from AuthActivity's manifest meta-data.
         */
        @JvmStatic
        fun G(data: AuthCodeData, context: Context): List<String?> {
            val code = data.code
            val deviceId = data.deviceId
            val componentName = ComponentName(context, AuthActivity::class.java)
            // API 33 added the ComponentInfoFlags overload, so the call is picked by SDK level;
            // both branches ask for the same meta-data and activity flags.
            val activityInfo: ActivityInfo =
                if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getActivityInfo(
                        componentName,
                        PackageManager.ComponentInfoFlags.of(
                            (PackageManager.GET_META_DATA or PackageManager.GET_ACTIVITIES).toLong()
                        )
                    )
                } else {
                    context.packageManager.getActivityInfo(
                        componentName,
                        PackageManager.GET_META_DATA or PackageManager.GET_ACTIVITIES
                    )
                }
            val metaData = activityInfo.metaData
            // Both meta-data keys are required; a missing string throws IllegalStateException
            // naming the key.
            val redirectScheme = metaData.getString("VKIDRedirectScheme")
                ?: throw IllegalStateException("No string for key: VKIDRedirectScheme")
            val metaData1 = activityInfo.metaData
            val redirectHost = metaData1.getString("VKIDRedirectHost")
                ?: throw IllegalStateException("No string for key: VKIDRedirectHost")
            val redirectUri = "$redirectScheme://$redirectHost/blank.html"
            return listOf("onAuthCode", code, deviceId, redirectUri)
        }

        /**
         * Lenient form of s: returns null instead of throwing IllegalArgumentException when the
         * text is not a valid media type.
         */
        @JvmStatic
        fun H(text: String): u_2? {
            return try {
                s(text)
            } catch (_: IllegalArgumentException) {
                null
            }
        }

        /**
         * Treats every method other than GET and HEAD as one that may carry a body. The comparison
         * is case-sensitive, so "get" returns true.
         */
        @JvmStatic
        fun I(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Saturating Long-to-Int conversion: 3_000_000_000 gives Int.MAX_VALUE, -3_000_000_000
         * gives Int.MIN_VALUE, and 42 stays 42.
         */
        @JvmStatic
        fun J(l: Long): Int {
            return when {
                l > Int.MAX_VALUE -> Int.MAX_VALUE
                l < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> l.toInt()
            }
        }

        // Asks the nearest bring-into-view parent to show the given area of an attached node
        @JvmStatic
        suspend fun K(node: z0.l_2, rect: g0.c_2?) {
            // Only a node whose attached flag is set goes on to the lookup; otherwise the call
            // returns without doing anything.
            if ((node as a0.o_2).a.n) {
                val coordinator = z0.f_2.u(node)
                val parent: D.a_2? = if (!(node as a0.o_2).a.n) {
                    null
                } else {
                    (z0.f_2.j(node, D.i.q) as D.a_2?) ?: D.j_2(node)
                }
                // The request pairs the node's coordinator with a lambda that captures rect; a
                // null parent skips the request.
                parent?.M(coordinator, C4.b_2(4, rect, coordinator))
            }
        }

        /**
         * Sets the distance from the view's top to its first baseline. From API 28 the work is
         * delegated to B1.h_2.q; earlier releases compute the top padding from the font metrics.
         */
        @JvmStatic
        fun L(view: TextView, height: Int) {
            w1.g_2.e(height)
            if (Build.VERSION.SDK_INT >= 28) {
                B1.h_2.q(view, height)
                return
            }
            val fm = view.paint.fontMetricsInt
            // top and ascent are negative because they lie above the baseline, so the padding is
            // height + top: height 40 with ascent -30 gives 10. A height not larger than that
            // metric's magnitude leaves the padding unchanged.
            val top = if (view.includeFontPadding) fm.top else fm.ascent
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Bottom counterpart of L: sets bottom padding so the last baseline sits height above the
         * view's bottom.
         */
        @JvmStatic
        fun M(view: TextView, height: Int) {
            w1.g_2.e(height)
            val fm = view.paint.fontMetricsInt
            // bottom and descent are positive, so the padding is height - bottom: 20 - 8 gives 12;
            // a height not larger than the metric leaves the padding as it is.
            val bottom = if (view.includeFontPadding) fm.bottom else fm.descent
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        /**
         * Sets the line height by adding the difference from the font's recommended line spacing
         * as extra spacing with multiplier 1. With font height 19, asking for 24 adds 5 px per
         * line and asking for 15 adds -4.
         */
        @JvmStatic
        fun N(view: TextView, height: Int) {
            w1.g_2.e(height)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (height != fontHeight) {
                view.setLineSpacing((height - fontHeight).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun Q(name: String): K1.e_2 {
            return K1.e_2(name)
        }

        @JvmStatic
        fun R(name: String): K1.e_2 {
            return K1.e_2(name)
        }

        /**
         * Turns a collection of numbers into an IntArray. An M7.b_2 is copied from its field a
         * over the range b until c, without boxing. Any other collection is unboxed one element at
         * a time: each element is cast to Number and truncated by toInt, so 2.9 becomes 2, and a
         * non-Number element throws ClassCastException.
         */
        @JvmStatic
        fun S(collection: Collection<*>): IntArray {
            if (collection is M7.b_2) {
                return Arrays.copyOfRange(collection.a, collection.b, collection.c)
            }
            val array = collection.toTypedArray()
            val length = array.size
            val result = IntArray(length)
            for (index in 0 until length) {
                result[index] = (array[index] as Number).toInt()
            }
            return result
        }

        /**
         * Returns the delegate of a WrappedCallback on API 26 and above; on older releases, and
         * for any other callback including null, the callback comes back unchanged.
         */
        @JvmStatic
        fun T(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (
                callback !is WrappedCallback || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            ) {
                callback
            } else {
                callback.delegate
            }
        }

        /**
         * Wraps a callback only on API 26 and 27 (O and O_MR1), and never wraps null or an already
         * wrapped callback, so repeated calls don't nest wrappers. T undoes the wrapping.
         */
        @JvmStatic
        fun U(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            return if (
                Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 &&
                callback !is WrappedCallback &&
                callback != null
            ) {
                WrappedCallback(callback, view)
            } else {
                callback
            }
        }

        /**
         * Builds a rect whose four corners share one radius. The radius comes as two floats packed
         * into a Long, x in the high 32 bits and y in the low, as b packs them; unpacking to
         * floats and repacking their raw bits keeps the same bit pattern for every corner.
         */
        @JvmStatic
        fun a(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            radius: Long
        ): CornerRadiusRect {
            val xFloat = Float.fromBits((radius shr 32).toInt())
            val yFloat = Float.fromBits((radius and 0xFFFFFFFFL).toInt())
            val xInt = xFloat.toRawBits()
            val yInt = yFloat.toRawBits()
            val packed = (xInt.toLong() shl 32) or (yInt.toLong() and 0xFFFFFFFFL)
            return CornerRadiusRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        /**
         * Packs two floats into one Long, first in the high 32 bits and second in the low. Masking
         * the low half stops a negative second value's sign extension from filling the high half;
         * for example, b(1f, 2f) is 0x3F80000040000000.
         */
        @JvmStatic
        fun b(first: Float, second: Float): Long {
            val f0 = first.toRawBits()
            val f1 = second.toRawBits()
            return f0.toLong() shl 32 or (f1.toLong() and 0xffffffffL)
        }

        // Downscales to at most 1024 px on the longer side and encodes as WEBP
        @JvmStatic
        fun c(bitmap: Bitmap): ImageData {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val maxDimension = max(bitmap.width, bitmap.height).toFloat()
            // A 3000x1500 bitmap gives a scale of 2.9296875 and a 1024x512 copy; an 800x600 bitmap
            // gives 0.78, so the original is kept. The new sizes are truncated by toInt.
            val scaleFactor = maxDimension / 1024
            val resizedBitmap =
                if (scaleFactor > 1) {
                    Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width / scaleFactor).toInt(),
                        (bitmap.height / scaleFactor).toInt(),
                        true
                    )
                } else {
                    bitmap
                }
            // Encodes the chosen bitmap as WEBP at quality 100 into the in-memory stream; the
            // bytes in the result come from that stream.
            resizedBitmap.compress(
                Bitmap.CompressFormat.WEBP,
                100,
                byteArrayOutputStream
            )
            val allBytes = byteArrayOutputStream.toByteArray()
            return ImageData(1, bitmap, allBytes)
        }

        /**
         * Appends the bridge name and then s to the builder it is given and returns the builder's
         * whole content, so any text already in the builder comes first; a null s is appended as
         * "null".
         */
        @JvmStatic
        fun d(s: String?, builder: StringBuilder): String {
            builder.append(JavaScriptBridgeJS.get_JAVASCRIPT_BRIDGE_NAME())
            builder.append(s)
            return builder.toString()
        }

        // Builds the 48x48 "love" smile icon from the three given colors
        @JvmStatic
        fun e(
            smile1Color: ElementConsumer,
            smile2Color: ElementConsumer,
            smile3Color: ElementConsumer
        ): n0.f_2 {
            val builder = n0.e_2("love", 48f, 48f, 48.0f, 48.0f, 0L, 0, false, 224)
            val faceFill = S_2(L_2.c(smile1Color.e()))
            // Every shape is built the same way: start at a point, add segments of six values
            // each, close the path, then add it to the builder with a solid fill. The face uses
            // smile1Color, both eyes use smile3Color and the mouth uses smile2Color, and they are
            // added face first so later shapes are drawn over it.
            val facePath = c_2.b(23.9948f, 7.00016f)
            facePath.l(33.1976f, 6.95991f, 41.0262f, 14.4277f, 40.9998f, 24.0589f)
            facePath.l(40.9741f, 33.4536f, 33.3802f, 41.0446f, 23.9348f, 41.0119f)
            facePath.l(14.419f, 40.9798f, 6.99056f, 33.251f, 6.98828f, 24.053f)
            facePath.l(6.98578f, 14.5994f, 14.5613f, 7.00016f, 23.9948f, 7.00016f)
            facePath.k()
            n0.e_2.b(builder, facePath.a, 0, faceFill, null, 0.0f, 4.0f)
            val leftEyeFill = S_2(L_2.c(smile3Color.e()))
            val leftEyePath = c_2.b(22.4827f, 22.5866f)
            leftEyePath.l(22.4838f, 23.2522f, 22.2989f, 23.8719f, 22.0259f, 24.4718f)
            leftEyePath.l(21.4133f, 25.8199f, 20.5614f, 27.0067f, 19.5814f, 28.1081f)
            leftEyePath.l(18.7893f, 28.9985f, 17.9251f, 29.8141f, 17.0153f, 30.5815f)
            leftEyePath.l(16.8898f, 30.6872f, 16.8068f, 30.695f, 16.6695f, 30.6094f)
            leftEyePath.l(15.2628f, 29.7306f, 13.9377f, 28.7421f, 12.7518f, 27.5812f)
            leftEyePath.l(11.8932f, 26.7417f, 11.1227f, 25.8208f, 10.5586f, 24.7512f)
            leftEyePath.l(9.48588f, 22.7169f, 10.3265f, 20.1659f, 12.4191f, 19.3663f)
            leftEyePath.l(13.5211f, 18.9453f, 14.5247f, 19.1847f, 15.4549f, 19.8482f)
            leftEyePath.l(15.6298f, 19.9726f, 15.7923f, 20.1135f, 15.9403f, 20.2689f)
            leftEyePath.l(16.078f, 20.4141f, 16.1479f, 20.448f, 16.2885f, 20.253f)
            leftEyePath.l(16.6931f, 19.6923f, 17.2097f, 19.2505f, 17.8602f, 18.998f)
            leftEyePath.l(19.0174f, 18.5489f, 20.0838f, 18.7817f, 21.034f, 19.5224f)
            leftEyePath.l(21.991f, 20.2671f, 22.487f, 21.3749f, 22.4827f, 22.5866f)
            leftEyePath.k()
            n0.e_2.b(builder, leftEyePath.a, 0, leftEyeFill, null, 0.0f, 4.0f)
            val rightEyeFill = S_2(L_2.c(smile3Color.e()))
            val rightEyePath = c_2.b(37.9002f, 22.8492f)
            rightEyePath.l(37.9292f, 23.7342f, 37.6399f, 24.498f, 37.1866f, 25.2171f)
            rightEyePath.l(36.3963f, 26.4706f, 35.386f, 27.5257f, 34.2679f, 28.4847f)
            rightEyePath.l(33.3567f, 29.2657f, 32.3751f, 29.951f, 31.3657f, 30.5977f)
            rightEyePath.l(31.2418f, 30.6771f, 31.1474f, 30.7198f, 31.0133f, 30.6043f)
            rightEyePath.l(29.4079f, 29.2224f, 27.9145f, 27.7383f, 26.7771f, 25.9341f)
            rightEyePath.l(26.2902f, 25.1626f, 25.852f, 24.3612f, 25.6342f, 23.4637f)
            rightEyePath.l(25.1398f, 21.4265f, 26.3473f, 19.3593f, 28.3138f, 18.8709f)
            rightEyePath.l(29.3266f, 18.6195f, 30.224f, 18.8741f, 31.0206f, 19.5192f)
            rightEyePath.l(31.2983f, 19.7441f, 31.5547f, 19.9971f, 31.7576f, 20.2951f)
            rightEyePath.l(31.8406f, 20.4169f, 31.8814f, 20.4394f, 32.0055f, 20.3177f)
            rightEyePath.l(32.6608f, 19.6763f, 33.417f, 19.1956f, 34.3584f, 19.1698f)
            rightEyePath.l(35.7159f, 19.1323f, 36.7147f, 19.7836f, 37.4026f, 20.9241f)
            rightEyePath.l(37.756f, 21.5021f, 37.9292f, 22.1723f, 37.9002f, 22.8492f)
            rightEyePath.k()
            n0.e_2.b(builder, rightEyePath.a, 0, rightEyeFill, null, 0.0f, 4.0f)
            val mouthFill = S_2(L_2.c(smile2Color.e()))
            val mouthPath = c_2.b(23.9958f, 34.087f)
            mouthPath.l(22.1103f, 34.0822f, 20.4436f, 32.6683f, 20.0681f, 30.7535f)
            mouthPath.l(19.9773f, 30.2954f, 19.9353f, 29.8349f, 20.0f, 29.3679f)
            mouthPath.l(20.0173f, 29.2406f, 20.0302f, 29.1764f, 20.1908f, 29.2204f)
            mouthPath.l(21.9792f, 29.711f, 23.7997f, 29.7984f, 25.6376f, 29.6262f)
            mouthPath.l(26.367f, 29.5583f, 27.0891f, 29.4265f, 27.7955f, 29.2322f)
            mouthPath.l(27.9044f, 29.2023f, 27.997f, 29.1537f, 28.0172f, 29.3362f)
            mouthPath.l(28.2332f, 31.2847f, 27.138f, 33.2903f, 25.1325f, 33.92f)
            mouthPath.l(24.7649f, 34.0358f, 24.3812f, 34.0922f, 23.9958f, 34.087f)
            mouthPath.k()
            n0.e_2.b(builder, mouthPath.a, 0, mouthFill, null, 0.0f, 4.0f)
            return builder.c()
        }

        // Renders the selectable options and reports the chosen one through resultCallback
        @JvmStatic
        fun f(resultCallback: Function1<*, *>, composer: O.m_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.Z(293939931)
            var dirty = changed
            // When the caller passed no change bits for resultCallback, the composer is asked
            // whether it differs from the last composition, and the answer is merged into dirty.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(resultCallback)) 4 else 2) or changed
            }
            // When the flags show nothing relevant changed and the composer allows skipping, the
            // whole body is skipped and the previous output is kept.
            if ((dirty and 0xb) == 2 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val themeLocal = m2_2.a
                val theme = composerImpl.j(themeLocal) as t4_2
                val l2 = composerImpl.j(n0_2.a) as L2_2
                composerImpl.Y(299478628)
                composerImpl.Y(1157296644)
                val callbackChanged = composerImpl.f(resultCallback)
                var selectCallback = composerImpl.L()
                val empty = O.l_2.a
                // Each remembered value follows this pattern: reuse the stored slot value unless
                // the key changed or the slot is still empty, otherwise build a new one and store
                // it with i0.
                if (callbackChanged || selectCallback === empty) {
                    selectCallback = T_2(1, resultCallback)
                    composerImpl.i0(selectCallback)
                }
                composerImpl.p(false)
                val onSelect = selectCallback as Function1<*, *>
                composerImpl.p(false)
                // The selection starts as an empty option; it is remembered with resultCallback as
                // its key, so a new callback resets the selection.
                val initialOption = O0_2("", "", 0, false)
                composerImpl.Y(-736453164)
                val innerTheme = composerImpl.j(themeLocal) as t4_2
                val registry = composerImpl.j(m1_2.a) as i1_2
                composerImpl.Y(1157296644)
                val stateChanged = composerImpl.f(resultCallback)
                var state = composerImpl.L()
                if (stateChanged || state === empty) {
                    state = androidx.compose.runtime.d_2.g(initialOption)
                    composerImpl.i0(state)
                }
                composerImpl.p(false)
                val selectedState = state as e0_2
                composerImpl.Y(-492369756)
                var registryCallback = composerImpl.L()
                // This value has no key, so it is built only when the slot is empty and keeps the
                // selectedState and onSelect it captured first.
                if (registryCallback === empty) {
                    registryCallback = k3_2(selectedState, onSelect, 0)
                    composerImpl.i0(registryCallback)
                }
                composerImpl.p(false)
                // Registers that handler under a key built from the theme's b() value.
                registry.a(registryCallback as Function1<*, *>, "" + innerTheme.b())
                composerImpl.p(false)
                composerImpl.Y(1157296644)
                val clickChanged = composerImpl.f(resultCallback)
                var clickCallback = composerImpl.L()
                if (clickChanged || clickCallback === empty) {
                    clickCallback = N_2(selectedState, l2, onSelect)
                    composerImpl.i0(clickCallback)
                }
                composerImpl.p(false)
                val onClick = clickCallback as Function1<*, *>
                // One row is composed for each option from theme.i(); a row is marked selected
                // when its a field equals the a field of the current selection.
                for (option in theme.i() as List<O0_2>) {
                    zc.d_2.g((selectedState.value as O0_2).a == option.a, option, onClick, composerImpl, 0)
                }
            }
            // Returns when there is no restart scope; otherwise the scope gets B_2, built from the
            // same changed and resultCallback, as its restart action.
            val scope = composerImpl.s() ?: return
            scope.d = B_2(changed, resultCallback, 3)
        }

        // Centered box holding a padded, shadowed card with the given content
        @JvmStatic
        fun g(content: W.g_2, composer: O.m_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.Z(1852483921)
            if ((changed and 0xb) == 2 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val styles = composerImpl.j(v1_2.a) as w0_2
                val center = a0.c_2.e
                composerImpl.Y(733328855)
                // Outer box with center alignment. Its node is created when the composer is
                // inserting (S) and reused otherwise, and then the measure policy, the composition
                // locals and the composite key are set on it.
                val outerPolicy = A.o_2.f(center, composerImpl, 6)
                composerImpl.Y(-1323940314)
                val outerKey = composerImpl.T.hashCode()
                val outerLocals = composerImpl.l()
                val nodeConstructor = z0.i.b
                val baseModifier = a0.m_2.a
                val outerContent = h0_2.j(baseModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = z0.i.e
                z_2.t(setMeasurePolicy, composerImpl, outerPolicy)
                val setLocals = z0.i.d
                z_2.t(setLocals, composerImpl, outerLocals)
                val setCompositeKey = z0.i.f
                // The composite key is written only while inserting or when the stored value
                // differs from the current one.
                if (composerImpl.S || composerImpl.L() != outerKey) {
                    r0.c_2.e(setCompositeKey, outerKey, composerImpl, outerKey)
                }
                j0_2.d(outerContent, D0(composerImpl), composerImpl)
                androidx.work.B_2.n(composerImpl, 0)
                // The card modifier starts from the base modifier, adds 24 padding and a 4f layer
                // using a color from styles.v(), and ends with styles.d() as its second value.
                val cardModifier = androidx.compose.foundation.a_2.b(
                    B0_2.H(
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.k(baseModifier),
                            24f
                        ),
                        4f,
                        E.e_2.a(styles.v().a_8())
                    ),
                    B0_2.b(styles.d()),
                    L_2.a
                )
                composerImpl.Y(733328855)
                // The inner box, with alignment a0.c_2.a, repeats the outer node steps with the
                // card modifier and then composes the content inside it.
                val innerPolicy = A.o_2.f(a0.c_2.a, composerImpl, 0)
                composerImpl.Y(-1323940314)
                val innerKey = composerImpl.T.hashCode()
                val innerLocals = composerImpl.l()
                val innerContent = h0_2.j(cardModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                z_2.t(setMeasurePolicy, composerImpl, innerPolicy)
                z_2.t(setLocals, composerImpl, innerLocals)
                if (composerImpl.S || composerImpl.L() != innerKey) {
                    r0.c_2.e(setCompositeKey, innerKey, composerImpl, innerKey)
                }
                j0_2.d(innerContent, D0(composerImpl), composerImpl)
                content.invoke(composerImpl, 6)
                // The closing calls end the inner node and its groups before the outer ones, in
                // reverse order of opening; an unmatched call would leave the composer's group
                // structure out of step.
                composerImpl.p(false)
                composerImpl.p(true)
                w3.a_2.m(composerImpl, false, false, false, true)
                composerImpl.p(false)
                composerImpl.p(false)
            }
            val scope = composerImpl.s() ?: return
            // The restart scope gets Q_2, built from the same content and changed, so a later
            // recomposition can run this layout again.
            scope.d = Q_2(content, changed, 5)
        }

        // Padded, horizontally centered column around the given content
        @JvmStatic
        fun h(modifier: a0.p_2?, content: W.g_2, composer: O.m_2, changed: Int) {
            val composerImpl = composer as s_2
            var restartModifier = modifier
            composerImpl.Z(400680113)
            // Forcing bit 6 into the flags treats modifier as unchanged, so only the content bits
            // decide whether the body can be skipped.
            if (((changed or 6) and 0x5b) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val top = 20f
                val horizontal = 16f
                val baseModifier = a0.m_2.a
                // Padding is 16 at start and end, 20 at the top and 0 at the bottom, followed by
                // the d_2.a modifier.
                val columnModifier = androidx.compose.foundation.layout.a_2
                    .j(baseModifier, horizontal, top, horizontal, 0.0f, 8)
                    .g(androidx.compose.foundation.layout.d_2.a)
                val alignment = a0.c_2.n
                composerImpl.Y(-483455358)
                val measurePolicy = w_2.a(alignment, composerImpl, 48)
                composerImpl.Y(-1323940314)
                val compositeKey = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val nodeConstructor = z0.i.b
                val materialized = h0_2.j(columnModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                z_2.t(z0.i.e, composerImpl, measurePolicy)
                z_2.t(z0.i.d, composerImpl, locals)
                val setCompositeKey = z0.i.f
                if (composerImpl.S || composerImpl.L() != compositeKey) {
                    r0.c_2.e(setCompositeKey, compositeKey, composerImpl, compositeKey)
                }
                w3.a_2.l(composerImpl, materialized, composerImpl)
                // The content lambda is called with A_2.a as its receiver and 54 as its change
                // flags.
                content.invoke(A_2.a, composerImpl, 54)
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
                // After composing, restartModifier is set to the base modifier, so the restart
                // lambda below is built with that value rather than the modifier that was passed
                // in.
                restartModifier = baseModifier
            }
            val scope = composerImpl.s() ?: return
            scope.d = i0_2(restartModifier, content, changed, 1)
        }

        /**
         * Sets span over start until end as exclusive-exclusive. It first removes any span of the
         * same class that covers exactly that range with that flag, so repeated calls don't stack
         * identical spans; spans of that class that only overlap, or that use other flags, are
         * kept.
         */
        @JvmStatic
        fun i(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (
                    builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Returns the shared empty list when no values are given; otherwise it wraps the vararg
         * array in M7.b_2 with range 0 until size, without copying it here.
         */
        @JvmStatic
        fun j(vararg values: Int): List<*> {
            return if (values.isEmpty()) {
                Collections.emptyList<Int>()
            } else {
                M7.b_2(0, values.size, values)
            }
        }

        // Keeps awaiting final-pass pointer events while any pointer is still pressed
        @JvmStatic
        suspend fun k(scope: C_2) {
            // Starts from the event the scope already holds, so when no pointer is down any more
            // it returns without waiting.
            var event: t0.i = scope.f.t
            while (true) {
                val changes = event.a as List<*>
                var anyPressed = false
                for (index in 0 until changes.size) {
                    if ((changes[index] as t0.r_2).d) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return
                }
                // Waits in the Final pass, which comes after the earlier passes have seen the
                // event, then checks again.
                event = scope.a(t0.j_2.Final) as t0.i
            }
        }

        @JvmStatic
        suspend fun l(scope: t0.u_2, block: Function2<*, *, *>) {
            // Captures the caller's coroutine context so the V_2 block passed to F0 on the scope
            // runs with it.
            val context = coroutineContext
            (scope as E_2).F0(V_2(context, block, null))
        }

        @JvmStatic
        fun m(name: String): K1.e_2 {
            return K1.e_2(name)
        }

        /**
         * Checked narrowing: toInt keeps the low 32 bits, and the in-range flag passed with the
         * message to j0_2.p compares them back with l. For example, 4294967296 narrows to 0, so
         * the flag is false.
         */
        @JvmStatic
        fun n(l: Long): Int {
            val asInt = l.toInt()
            j0_2.p("Out of range: %s", l, asInt.toLong() == l)
            return asInt
        }

        /**
         * Inclusive hit test: a point on any edge counts as inside, so rect (0, 0, 10, 10)
         * contains (10, 0). A NaN coordinate fails every comparison and returns false.
         */
        @JvmStatic
        fun o(rect: g0.c_2, x: Float, y: Float): Boolean {
            val left = rect.a
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        /**
         * Debug log with one format argument; the string is formatted only when the prefixed tag
         * is loggable at DEBUG, so suppressed logs cost no formatting.
         */
        @JvmStatic
        fun p(tag: String, format: String, arg: Any?) {
            val tagName = v(tag)
            if (Log.isLoggable(tagName, Log.DEBUG)) {
                Log.d(tagName, String.format(format, arg))
            }
        }

        /**
         * Rejects a null, empty or whitespace-only name before passing to Room's databaseBuilder;
         * the unchecked cast lets callers pass any class.
         */
        @JvmStatic
        fun q(context: Context, klass: Class<*>, name: String?): androidx.room.RoomDatabase.Builder<*> {
            if (name == null || name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return androidx.room.Room.databaseBuilder(context, klass as Class<androidx.room.RoomDatabase>, name)
        }

        /**
         * Error-level counterpart of p; format is logged as the message as it stands, not
         * formatted, along with the exception.
         */
        @JvmStatic
        fun r(tag: String, format: String, exception: Exception?) {
            val tagName = v(tag)
            if (Log.isLoggable(tagName, Log.ERROR)) {
                Log.e(tagName, format, exception)
            }
        }

        /**
         * Parses a media-type string such as "Text/HTML; charset=UTF-8". The leading type/subtype
         * match is required. After it, each parameter match must begin exactly where the last one
         * ended, because lookingAt runs over a region that starts at pos.
         */
        @JvmStatic
        fun s(text: String): u_2 {
            val typeSubtypeMatcher: Matcher = u_2.c.matcher(text)
            if (!typeSubtypeMatcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$text\"")
            }
            // Type and subtype are lowercased with Locale.US so the result doesn't depend on the
            // device locale.
            val type = typeSubtypeMatcher.group(1).lowercase(Locale.US)
            val subtype = typeSubtypeMatcher.group(2).lowercase(Locale.US)
            val parameterNamesAndValues: MutableList<String?> = ArrayList<String?>()
            val parameterMatcher: Matcher = u_2.d.matcher(text)
            var pos: Int = typeSubtypeMatcher.end()
            while (pos < text.length) {
                parameterMatcher.region(pos, text.length)
                if (!parameterMatcher.lookingAt()) {
                    val parameterError = "Parameter is not formatted correctly"
                    val parameter = text.substring(pos)
                    throw IllegalArgumentException("$parameterError: \"$parameter\" for: \"$text\"")
                }
                val name = parameterMatcher.group(1)
                // A match without a name group adds nothing, and parsing resumes after it.
                if (name == null) {
                    pos = parameterMatcher.end()
                    continue
                }
                var value = parameterMatcher.group(2)
                // Groups 2 and 3 are alternatives, so when group 2 is absent the value comes from
                // group 3. A group-2 value in single quotes longer than two characters loses its
                // quotes: 'utf-8' becomes utf-8, while '' is kept as it is.
                if (value == null) {
                    value = parameterMatcher.group(3)
                } else if (
                    value.startsWith("'") &&
                    value.endsWith("'") &&
                    value.length > 2
                ) {
                    value = value.substring(1, value.length - 1)
                }
                // Names and values are stored flat and alternating, so index 2k holds a name and
                // 2k+1 its value; a value can be null.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                pos = parameterMatcher.end()
            }
            // The object keeps the original text as given, not the lowercased type and subtype.
            return u_2(text, parameterNamesAndValues.toTypedArray())
        }

        /**
         * Typed parcelable extra: from API 34 the Y0.i.c helper is used; older releases read the
         * untyped extra and return it only when it is an instance of clazz, otherwise null.
         */
        @JvmStatic
        fun t(intent: Intent, name: String?, clazz: Class<*>): Any? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Y0.i.c(intent, name, clazz)
            } else {
                val parcelable: Parcelable? = intent.getParcelableExtra(name)
                if (clazz.isInstance(parcelable)) {
                    parcelable
                } else {
                    null
                }
            }
        }

        /**
         * Same pattern for the serializable error extra: from API 34 it goes through Y0.i.d, and
         * earlier releases return the extra only when it is a qa.a_2.
         */
        @JvmStatic
        fun u(intent: Intent): Serializable? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Y0.i.d(intent)
            } else {
                val errorClass = qa.a_2::class.java
                val extra = intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR")
                if (errorClass.isInstance(extra)) extra else null
            }
        }

        /**
         * Prefixes the tag with "TRuntime.". Before API 26 the platform rejects log tags longer
         * than 23 characters, so there the result is cut to 23: a 20-character tag becomes 29
         * characters and is trimmed.
         */
        @JvmStatic
        fun v(tag: String): String {
            val tagName = "TRuntime.$tag"
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tagName.length > 23) {
                tagName.substring(0, 23)
            } else {
                tagName
            }
        }

        /**
         * Gathers the settings used to measure text for the view. From API 28 they come straight
         * from B1.h_2.n. Earlier releases build them from a copy of the paint, the chosen
         * text-direction heuristic, the break strategy and the hyphenation frequency.
         */
        @JvmStatic
        fun w(textView: Y_2): v1.c_2 {
            val sdkInt = Build.VERSION.SDK_INT
            return if (sdkInt >= Build.VERSION_CODES.P) {
                v1.c_2(B1.h_2.n(textView))
            } else {
                val paint = TextPaint(textView.paint)
                var textDir: TextDirectionHeuristic =
                    TextDirectionHeuristics.FIRSTSTRONG_LTR
                val breakStrategy = textView.breakStrategy
                val hyphenationFrequency = textView.hyphenationFrequency
                // Password fields always use the LTR heuristic, whatever the view's direction
                // settings.
                if (textView.transformationMethod is PasswordTransformationMethod) {
                    textDir = TextDirectionHeuristics.LTR
                } else if (
                    sdkInt >= Build.VERSION_CODES.P &&
                    (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
                ) {
                    // For phone input, the direction comes from the locale's zero digit: a
                    // right-to-left digit chooses RTL, and any other chooses LTR.
                    val zero =
                        B1.h_2.d(DecimalFormatSymbols.getInstance(textView.textLocale))[0]
                    val firstCodePoint = zero.codePointAt(0)
                    val digitDir = Character.getDirectionality(firstCodePoint)

                    textDir = if (
                        digitDir != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                        digitDir != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    ) {
                        TextDirectionHeuristics.LTR
                    } else {
                        TextDirectionHeuristics.RTL
                    }
                } else {
                    // Otherwise the view's textDirection maps to the matching heuristic. For any
                    // other value, an RTL layout direction chooses first-strong-RTL, and an LTR
                    // layout keeps the default first-strong-LTR.
                    val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    when (textView.textDirection) {
                        View.TEXT_DIRECTION_RTL -> textDir =
                            TextDirectionHeuristics.RTL

                        View.TEXT_DIRECTION_LTR -> textDir =
                            TextDirectionHeuristics.LTR

                        View.TEXT_DIRECTION_FIRST_STRONG_LTR -> textDir =
                            TextDirectionHeuristics.FIRSTSTRONG_LTR

                        View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir =
                            TextDirectionHeuristics.FIRSTSTRONG_RTL

                        View.TEXT_DIRECTION_ANY_RTL -> textDir =
                            TextDirectionHeuristics.ANYRTL_LTR

                        View.TEXT_DIRECTION_LOCALE -> textDir =
                            TextDirectionHeuristics.LOCALE

                        else -> {
                            if (isRtl) {
                                textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                            }
                        }
                    }
                }

                v1.c_2(
                    paint, textDir,
                    breakStrategy, hyphenationFrequency
                )
            }
        }

        /**
         * Linear search of array from start up to end (exclusive) for target; returns the first
         * matching index, or -1 if there is none or the range is empty.
         */
        @JvmStatic
        fun y(array: IntArray, target: Int, start: Int, end: Int): Int {
            for (i in start until end) {
                if (array[i] == target) {
                    return i
                }
            }
            return -1
        }

        // Heuristic: the first 16 code points of the buffer contain no control characters
        @JvmStatic
        fun z(buffer: okio.Buffer): Boolean {
            try {
                val prefix = okio.Buffer()
                // At most 64 bytes are copied, enough for 16 code points of up to four bytes each,
                // and because this is a copy the caller's buffer is not consumed.
                val byteCount: Long = if (buffer.size < 64) buffer.size else 64
                buffer.copyTo(prefix, 0L, byteCount)
                var i = 0
                while (i < 16 && !prefix.exhausted()) {
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    // Whitespace controls such as tab and newline are allowed, so "a\tb" passes,
                    // while a NUL character returns false.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint))
                        return false
                    i++
                }
                return true
            } catch (_: EOFException) {
                return false
            }
        }
    }

    /**
     * Sets transition alpha while the platform method is available. The first NoSuchMethodError
     * clears the shared flag e, so from then on every instance goes straight to plain alpha.
     */
    open fun O(view: View, alpha: Float) {
        if (e) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (_: NoSuchMethodError) {
                e = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes the visibility bits directly into View's private mViewFlags instead of calling
     * setVisibility. The reflective lookup runs once: d records the attempt, so a missing field is
     * never looked up again and later calls do nothing.
     */
    open fun P(visibility: Int, view: View) {
        if (!d) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                c = field
                field.isAccessible = true
            } catch (_: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            d = true
        }
        val localViewFlags = c
        if (localViewFlags != null) {
            try {
                val originalFlags = localViewFlags.getInt(view)
                // Keeps every other flag and replaces only the bits under mask 0xC, where VISIBLE
                // (0), INVISIBLE (4) and GONE (8) live. For example, flags 0x1004 with GONE become
                // 0x1008; an access failure leaves the flags unchanged.
                localViewFlags.setInt(view,
                    visibility or (originalFlags and 0xC.inv())
                )
            } catch (_: IllegalAccessException) {
            }
        }
    }

    /**
     * Reads transition alpha under the same shared flag e as O, and returns plain alpha once that
     * method has been found missing.
     */
    open fun x(view: View): Float {
        if (e) {
            try {
                return view.transitionAlpha
            } catch (_: NoSuchMethodError) {
                e = false
            }
        }
        return view.alpha
    }
}
