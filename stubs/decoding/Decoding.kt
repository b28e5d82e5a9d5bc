// Stand-in for Coil's bitmap decoder internals (internal to coil-base) under the names the merged
// code uses: what GalvenorTask kind 26 decodes from and with, and what it gives back.
package decoding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import sizing.ScaleMode
import sizing.TargetSize

enum class ExifPolicy { IGNORE, SUPPORTED_TYPES_ONLY, ALWAYS }

object ExifMimeTypes {
    @JvmField
    val supported = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

class ExifInfo(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {
    companion object {
        @JvmField
        val NONE = ExifInfo(false, 0)
    }
}

/** Where an image came from: an Android resource keeps its density. */
class ResourceMetadata(@JvmField val density: Int)

class ImageSource(private val source: BufferedSource, private val metadata: Any? = null) {
    fun source(): BufferedSource = source

    fun metadata(): Any? = metadata
}

class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val size: TargetSize = TargetSize.ORIGINAL,
    @JvmField val scale: ScaleMode = ScaleMode.FIT,
    @JvmField val config: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    @JvmField val colorSpace: ColorSpace? = null,
    @JvmField val premultiplied: Boolean = true,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val allowInexactSize: Boolean = false,
)

/**
 * Only holds its inputs and never decodes, unlike Coil's BitmapFactoryDecoder, whose decode reads
 * the source into a drawable.
 */
class BitmapDecoder(
    @JvmField val source: ImageSource,
    @JvmField val options: DecodeOptions,
    @JvmField val exifPolicy: ExifPolicy = ExifPolicy.SUPPORTED_TYPES_ONLY,
)

class DecodeResult(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)

object BitmapPaints {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}

/** Keeps a read error instead of passing it to BitmapFactory, which would swallow it. */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: okio.Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}
