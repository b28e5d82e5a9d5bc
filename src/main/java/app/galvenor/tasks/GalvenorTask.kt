package app.galvenor.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import java.math.BigInteger
import android.view.inputmethod.BaseInputConnection
import android.webkit.WebView
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.Q_2
import androidx.compose.ui.platform.S_2
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.inapp.ActivityActionRunnable
import app.inapp.InAppMessageViewDisplayer
import app.tasks.TaskHolder
import bitmaps.isHardwareConfig
import okio.buffer
import checks.Check
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.R
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.galvenor.mobile_sdk.inapp.presentation.view.d0_2
import cloud.galvenor.mobile_sdk.inapp.presentation.view.e_2
import cloud.galvenor.mobile_sdk.inapp.presentation.view.t_2
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import coil.compose.AsyncImagePainter
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.reflect.TypeToken
import core.SdkAction
import sdk.AppDispatchers as SdkCore
import coroutines.ScopeJob
import coroutines.cancelScope
import coroutines.launchTask
import counters.CounterHolder
import decoding.BitmapDecoder
import decoding.BitmapPaints
import decoding.DecodeResult
import decoding.ExceptionCatchingSource
import decoding.ExifInfo
import decoding.ExifMimeTypes
import decoding.ExifPolicy
import decoding.ResourceMetadata
import di.SdkComponent
import drawing.DrawCacheNode
import drawing.ScopedGraphics
import elements.ComputedElement
import exif.ExifReader
import flows.FlowSource
import initialization.Initializer
import initialization.InitializerBlock
import jobs.JobHolder
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import logext.logMessage
import logging.AppScopes as SdkLogger
import monitoring.RequestIdsHolder
import nodes.requireOwner
import pixels.toPixels
import popup.PopupHolder
import queries.ConfigurationInsertionAdapter
import queries.DeleteEventStatement
import requests.LoadRequest
import serialization.mapToString
import sizing.ScaleMode
import sizing.TargetSize
import state.ValueState
import storage.DatabaseManager
import storage.LongPreferenceTask
import storage.StringPreferenceTask
import streams.SourceInputStream
import ui.RefreshableNode
import values.FlowValue
import webview.WebViewHolder
import wrappers.ExifStreamWrapper

/**
 * Runs one of several unrelated actions chosen by kind, treating payload as the type that branch
 * expects. A payload of the wrong type throws ClassCastException. Any kind not listed converts
 * payload as a RemoteMessage.
 */
class GalvenorTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                // false: the connection is not created as a full editor.
                BaseInputConnection((payload as ViewWrapper).view, false)
            }
            1 -> {
                (payload as InAppTypeWrapper).inAppActionCallbacks.e().onDismiss()
                Unit
            }
            2 -> {
                // Nothing runs if the holder or its activity is null.
                val holder = payload as TaskHolder?
                if (holder != null) {
                    val inAppMessageViewDisplayer = holder.target as InAppMessageViewDisplayer
                    val activity = inAppMessageViewDisplayer.activity
                    if (activity != null) {
                        val activityAction = inAppMessageViewDisplayer.activityAction
                        com.bumptech.glide.d_2.C(ActivityActionRunnable(activityAction, activity))
                    }
                }
                Unit
            }
            3 -> {
                // Teardown order matters. Loading stops, the page is replaced with a blank one,
                // history and child views are dropped, and destroy comes last because the WebView
                // must not be used after it.
                val otherLoadedUrlStorage = payload as WebViewHolder
                val it =
                    (otherLoadedUrlStorage.webView as WebView).also { it.stopLoading() }
                it.loadUrl("about:blank")
                it.clearHistory()
                it.removeAllViews()
                it.destroy()
                Unit
            }
            4 -> {
                // Packs the three values into one number, 32 bits apart.
                val counterHolder = payload as CounterHolder
                // Example: 1, 2 and 3 give 1·2^64 + 2·2^32 + 3. Each value has to fit in 32
                // unsigned bits. A larger or negative value spills into the bits of the value
                // above it.
                val bigInteger: BigInteger = BigInteger.valueOf(counterHolder.first)
                    .shiftLeft(32).or(BigInteger.valueOf(counterHolder.second)).shiftLeft(32)
                bigInteger.or(BigInteger.valueOf(counterHolder.third))
            }
            5 -> {
                try {
                    // Returns the stored configuration, or null after logging if the read fails.
                    return DatabaseManager.galvenorDb.j().getConfiguration()
                } catch (e: RuntimeException) {
                    SdkLogger.logError("Error reading from database", payload as DatabaseManager, e)
                }
                null
            }
            6 -> {
                try {
                    val event = payload as Event
                    // The lock on DatabaseManager serializes the delete with other users of that
                    // lock. acquire and release are paired in finally, so the shared statement is
                    // returned even when the delete throws.
                    synchronized(DatabaseManager) {
                        val eventsDao = DatabaseManager.galvenorDb.k()
                        val transactionId = event.transactionId
                        val database: RoomDatabase = eventsDao.database as GalvenorDatabase_Impl
                        database.assertNotSuspendingTransaction()
                        val deleteStatement: SharedSQLiteStatement = eventsDao.deleteStatement as DeleteEventStatement
                        val statement = deleteStatement.acquire()
                        statement.bindString(1, transactionId)
                        try {
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            deleteStatement.release(statement)
                        }
                    }
                    // This log line is reached only if the delete did not throw. Failures are
                    // logged and never rethrown.
                    SdkLogger.logInfo(
                        DatabaseManager,
                        "Event " + (payload as Event).eventType.operation + ";" + (payload as Event).transactionId + " was deleted from queue"
                    )
                } catch (e: RuntimeException) {
                    SdkLogger.logError("Error deleting item from database", DatabaseManager, e)
                }
                Unit
            }
            7 -> {
                try {
                    val configurationDao = DatabaseManager.galvenorDb.j()
                    val configuration = payload as Configuration
                    val database: RoomDatabase = configurationDao.database as GalvenorDatabase_Impl
                    database.assertNotSuspendingTransaction()
                    // The insert commits only if it completes. On an exception endTransaction
                    // rolls it back, and the error is only logged.
                    database.beginTransaction()
                    try {
                        (configurationDao.insertionAdapter as ConfigurationInsertionAdapter).insert(configuration)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: RuntimeException) {
                    SdkLogger.logError(
                        "Error writing object configuration to the database",
                        DatabaseManager,
                        e
                    )
                }
                Unit
            }
            8 -> {
                // A web scheme wins over the push flag. A null intent or one without the flag
                // gives "direct".
                if (((payload as Intent?)?.scheme == "http") || ((payload as Intent?)?.scheme == "https")) {
                    "link"
                } else if ((payload as Intent?)?.extras?.getBoolean("isOpenedFromPush") == true) {
                    "push"
                } else {
                    "direct"
                }
            }
            9 -> {
                val popup = payload as PopupHolder
                val coordinates = popup.parentCoordinates
                // True only when the parent coordinates exist and are attached and the content
                // size is known.
                val mindSize: Boolean =
                    coordinates?.takeIf { it.isAttached } != null &&
                            popup.popupContentSize != null
                mindSize
            }
            10 -> {
                cancelScope((payload as Q_2).c, null)
                Unit
            }
            11 -> {
                (payload as S_2).b = null
                Unit
            }
            12 -> {
                // Lazily creates the shared statement.
                SharedSQLiteStatement::class.java.getDeclaredMethod("createNewStatement").apply { isAccessible = true }.invoke(payload)
            }
            13 -> {
                // The stored request ids are a JSON set; every failed read falls back to "".
                val logsRequestIds = runCatching {
                    val stored = runCatching {
                        StringPreferenceTask("LOGS_REQUEST_IDS", "", 0).invoke()
                    }.getOrElse { error ->
                        try {
                            SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                        } catch (logError: Throwable) {
                            println(logError.message)
                        }
                        ""
                    }
                    stored as String? ?: ""
                }.getOrElse { error ->
                    try {
                        SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                    } catch (logError: Throwable) {
                        println(logError.message)
                    }
                    ""
                }
                if (logsRequestIds.isBlank()) {
                    HashSet<String>()
                } else {
                    val requestIdsHolder: RequestIdsHolder = payload as RequestIdsHolder
                    val gson = requestIdsHolder.gson
                    val json = runCatching {
                        val stored = runCatching {
                            StringPreferenceTask("LOGS_REQUEST_IDS", "", 0).invoke()
                        }.getOrElse { error ->
                            try {
                                SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                            } catch (logError: Throwable) {
                                println(logError.message)
                            }
                            ""
                        }
                        stored as String? ?: ""
                    }.getOrElse { error ->
                        try {
                            SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                        } catch (logError: Throwable) {
                            println(logError.message)
                        }
                        ""
                    }
                    // A null gson result, such as from a JSON null, becomes an empty set.
                    gson.fromJson<HashSet<String>>(
                        json,
                        object : TypeToken<HashSet<String>>() {}.type
                    ) ?: HashSet<String>()
                }
            }
            14 -> {
                (payload as e_2).f!!.findViewById<InAppConstraintLayout>(R.id.inAppMessage)!!
            }
            15 -> {
                (payload as t_2).a()?.cancel()
            }
            16 -> {
                val inAppMessageView = payload as d0_2
                logMessage(inAppMessageView, "In-app dismissed by swipe")
                inAppMessageView.o()
                Unit
            }
            17 -> {
                val checks = payload as Array<Check>
                // An empty array passes.
                checks.all { it.passes() }
            }
            18 -> {
                // Creates the scoped graphics holder on first use and binds it to the owner's graphics context.
                val scopeImpl = payload as DrawCacheNode
                var scopedGraphics = scopeImpl.scopedGraphics
                if (scopedGraphics == null) {
                    scopedGraphics = ScopedGraphics()
                    scopeImpl.scopedGraphics = scopedGraphics
                }
                if (scopedGraphics.graphicsContext == null) {
                    val graphicsContext = requireOwner(scopeImpl).graphicsContext
                    // The holder is reset before it is bound to the owner's graphics context, and
                    // this happens only while no context is set.
                    scopedGraphics.reset()
                    scopedGraphics.graphicsContext = graphicsContext
                }
                scopedGraphics
            }
            19 -> {
                val parent = payload as RefreshableNode
                parent.refresh()
                Unit
            }
            20 -> {
                // Holds one slot per source, all null at first.
                arrayOfNulls<FlowValue>((payload as Array<FlowSource>).size)
            }
            21 -> {
                val appModule = SdkComponent.appModule
                val action = SdkAction(appModule.settings, 10)
                // If the action fails, the stored result is false and initialization is still
                // launched.
                val result = runCatching { action.invoke() }.getOrElse { error ->
                    try {
                        SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                    } catch (logError: Throwable) {
                        println(logError.message)
                    }
                    false
                }
                com.android.volley.r_2.b = result as Boolean?
                launchTask(SdkCore.scope, null, null, InitializerBlock(payload as Initializer, null), 3)
            }
            22 -> {
                val lastInfoUpdateTime = payload as Long
                val action = LongPreferenceTask("key_last_info_update_time", lastInfoUpdateTime, 1)
                // A failed write is logged and dropped, so the caller always continues.
                runCatching { action.invoke() }.exceptionOrNull()?.let { error ->
                    try {
                        SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                    } catch (logError: Throwable) {
                        println(logError.message)
                    }
                }
                Unit
            }
            23 -> {
                val pushTokens = mapToString(payload as Map<*, *>)
                val action = StringPreferenceTask("key_push_tokens", pushTokens, 1)
                // A failed write is logged and dropped, so the caller always continues.
                runCatching { action.invoke() }.exceptionOrNull()?.let { error ->
                    try {
                        SdkLogger.logError("Galvenor caught unhandled error", SdkCore, error)
                    } catch (logError: Throwable) {
                        println(logError.message)
                    }
                }
                Unit
            }
            24 -> {
                val painter = payload as VectorPainter
                val expectedCount = painter.l
                val counter = painter.i
                // The counter advances only while it still equals the expected value. Repeated
                // calls for the same value raise it at most once.
                if (expectedCount == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }
            25 -> {
                ((payload as AsyncImagePainter).s as ValueState).value as LoadRequest
            }
            26 -> {
                val decoder = payload as BitmapDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val decodeSource = decoder.source
                val exceptionCatchingSource = ExceptionCatchingSource(decodeSource.source())
                val bufferedSource = exceptionCatchingSource.buffer()

                // First pass reads only the bounds and the MIME type.
                options.inJustDecodeBounds = true
                // The bounds pass reads from a peek of the buffer, so the bytes stay available for
                // the EXIF read and the full decode.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                // A read error is kept by the source instead of reaching BitmapFactory, so it is
                // rethrown after each pass to stop a partial result from being used.
                exceptionCatchingSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val readsExif = when (decoder.exifPolicy) {
                    ExifPolicy.IGNORE -> false
                    ExifPolicy.SUPPORTED_TYPES_ONLY -> outMimeType != null && ExifMimeTypes.supported.contains(outMimeType)
                    ExifPolicy.ALWAYS -> true
                }
                val exifInfo = if (readsExif) {
                    val exifReader = ExifReader(ExifStreamWrapper(SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exifReader.orientation()
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. Each of 3 to 8 also
                    // carries a rotation, and 1 or any unknown value means none.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exifReader.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(isFlipped, rotationDegrees)
                } else {
                    ExifInfo.NONE
                }
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                exceptionCatchingSource.exception?.let { throw it }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                // The color space is applied only on API 26 and above.
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        org.apache.tika.pipes.pipesiterator.fs.a_2.o(options, colorSpace)
                    }
                }
                val context = decodeOptions.context
                val size = decodeOptions.size
                options.inPremultiplied = decodeOptions.premultiplied

                // Transformed bitmaps cannot use a hardware config.
                var config = decodeOptions.config
                if ((isFlipped || rotationDegrees > 0) && (config == null || isHardwareConfig(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is used only for JPEG, which has none
                // either.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source keeps its wide range unless a hardware bitmap was asked for.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config

                val metadata = decodeSource.metadata()
                // An ORIGINAL-size resource is scaled by the platform from its own density to the
                // screen density, with no sampling.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 and 270 degrees the stored width and height swap, so the target
                        // size is matched against the image as it will be shown.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else toPixels(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else toPixels(size.height, scale)

                        // inSampleSize must be a power of two. With a 4000x3000 source and a
                        // 1000x1000 target, the ratios 4 and 3 become 4 and 2. FILL takes 2 so
                        // both sides stay at least as large as the target, and FIT takes 4.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale) {
                            ScaleMode.FILL -> Math.min(widthSampleSize, heightSampleSize)
                            ScaleMode.FIT -> Math.max(widthSampleSize, heightSampleSize)
                        }
                        // highestOneBit gives 0 when the target is larger than the source, and a
                        // sample size below 1 means no downsampling.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        val sampleSizeValue = sampleSize.toDouble()
                        // This is the scale still needed after sampling. For FILL with sample 2 it
                        // is max(1000/2000, 1000/1500) = 0.667. For FIT with sample 4 it is
                        // min(1.0, 1.333) = 1.0, which is exact.
                        val widthPercent = dstWidth / (srcWidth / sampleSizeValue)
                        val heightPercent = dstHeight / (srcHeight / sampleSizeValue)
                        var scaleFactor = when (scale) {
                            ScaleMode.FILL -> Math.max(widthPercent, heightPercent)
                            ScaleMode.FIT -> Math.min(widthPercent, heightPercent)
                        }
                        // When an inexact size is allowed, the image is never scaled up past its
                        // sampled size.
                        if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        val isExact = scaleFactor == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            // Densities express the remaining scale after sampling.
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity. Keeping one
                                // side at Int.MAX_VALUE gives the ratio the most precision, so
                                // 0.667 becomes a target density of about 0.667 times MAX_VALUE.
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    } else {
                        // If the bounds are unknown, the image is decoded as is.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes the buffered source after the full decode, whether or not it
                // succeeds.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(bufferedSource, 1), null, options)
                }
                exceptionCatchingSource.exception?.let { throw it }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // Density is set to the screen density so the drawable is not rescaled a second
                // time when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Applies the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    // Rotating about the centre can move the image off the origin. For a 400x200
                    // bitmap turned 90 degrees, the rect becomes x 100..300 and y -100..300, and
                    // the shift of (-100, 100) places it at 0..200 by 0..400.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 and 270 degrees the output swaps width and height to hold the rotated
                    // image.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The source bitmap is no longer needed once it has been drawn into the new
                    // one.
                    bitmap.recycle()
                    bitmap = transformed
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // Reports whether the result differs from full size through sampling or density
                // scaling.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(drawable, isSampled)
            }
            27 -> {
                (payload as JobHolder).job as ScopeJob
            }
            28 -> {
                (payload as ComputedElement).compute()
            }
            else -> GalvenorFirebase.convertToGalvenorRemoteMessage(
                payload as RemoteMessage
            )
        }
    }
}
