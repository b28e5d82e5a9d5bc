// Stand-in for Compose's DrawScope under the readable made-up names the merged feedback code uses:
// its draw context's canvas (a plain Android canvas), toPx and the packed size.
package drawing

interface DrawingScope {
    fun drawContext(): DrawingContext

    fun toPx(value: Float): Float

    fun size(): Long
}

interface DrawingContext {
    fun canvas(): FrameCanvas
}

class FrameCanvas(@JvmField val canvas: android.graphics.Canvas) {
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: graphics.FramePaint) {
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint.nativePaint as android.graphics.Paint)
    }
}
