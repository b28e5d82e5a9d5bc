/*
 * Produces a screenshot Bitmap of the host activity in one of three ways chosen by mode. Mode 0
 * copies the decor view's drawing cache, mode 1 reads the current frame of a Flutter view through
 * reflection, and any other value asks PixelCopy for the window pixels under the decor view. Mode
 * 1 and the PixelCopy path return stubImage() instead of throwing on failure.
 */
package app.feedback

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.PixelCopy
import androidx.compose.ui.graphics.asAndroidBitmap

internal class ViewScreenshotStrategy(host: ActivityHelper, private val mode: Int) : AbstractPlayer(host) {

    override fun createBitmap2(): Bitmap = when (mode) {

        0 -> {
            // The cache must be enabled and built before it is read, and createBitmap copies it so
            // the result outlives the cache.
            decorView.isDrawingCacheEnabled = true
            decorView.buildDrawingCache()
            val bitmap = decorView.getDrawingCache().let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height)
            }
            // This runs only after the copy, because destroying the cache releases the bitmap that
            // getDrawingCache returned.
            decorView.destroyDrawingCache()
            bitmap
        }

        1 -> {

            val rootView = decorView.rootView
            // When no view is found, reflection is skipped and the stub at the end is returned.
            val view = findFlutterView(rootView)

            // Reads the current frame from the Flutter engine's renderer via reflection
            val flutterBitmap = if (view != null) {
                try {
                    // getDeclaredField searches only the view's own class, so a field declared in
                    // a superclass raises NoSuchFieldException. That failure, any other reflection
                    // failure, or a null bitmap all yield the stub image.
                    val engineField = view.javaClass.getDeclaredField("flutterEngine")
                    engineField.isAccessible = true
                    val engine = engineField.get(view)
                    val renderer = engine.javaClass.getDeclaredMethod("getRenderer").invoke(engine)
                    renderer.javaClass.getDeclaredMethod("getBitmap").invoke(renderer) as Bitmap?
                        ?: stubImage().asAndroidBitmap()
                } catch (e: Exception) {
                    stubImage().asAndroidBitmap()
                }
            } else {
                null
            }

            flutterBitmap ?: stubImage().asAndroidBitmap()
        }

        else -> {

            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)

            // Copies the window pixels covered by the decor view into the bitmap

            val decorCoordinates = IntArray(2)
            // The region is the decor view's rectangle in window coordinates; for example,
            // location (0, 0) and size 1080×2400 give Rect(0, 0, 1080, 2400).
            decorView.getLocationInWindow(decorCoordinates)

            try {
                (feedbackActivityHelper as ActivityProvider).requiredActivity.window.let { window ->
                    val decorRegion = Rect(decorCoordinates[0], decorCoordinates[1], decorCoordinates[0].plus(decorView.width), decorCoordinates[1].plus(decorView.height))
                    val pixelCopyListener = PixelCopyListener()

                    // wait() requires holding the listener's monitor, so the request and the wait
                    // share this synchronized block, and the wait gives up after 500 ms.
                    synchronized(pixelCopyListener) {
                        // PixelCopy.request exists from API 26, and ScreenshotCapturer picks this
                        // mode only on API 26 or higher.
                        PixelCopy.request(window, decorRegion, bitmap, pixelCopyListener, pixelCopyListener.handler)
                        try {
                            (pixelCopyListener as java.lang.Object).wait(500L)
                        } catch (e: InterruptedException) {
                            throw IllegalStateException("PixelCopy request didn't complete within 500ms")
                        }
                    }

                    // return@let only ends the let block, and its bitmap becomes the value of this
                    // branch.
                    return@let bitmap
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException raised in the copy request yields the stub image
                // instead of a screenshot.
                stubImage().asAndroidBitmap()
            }
        }
    }

    // The player, typeface and key-manager kinds merged into AbstractPlayer are not a screenshot's.
    override fun createFromFontFamily(context: android.content.Context?, family: m1.e_2?, resources: android.content.res.Resources?, style: Int) = throw AbstractMethodError()
    override fun createFromFontFiles(context: android.content.Context?, fonts: Array<u1.h_2>?, style: Int) = throw AbstractMethodError()
    override fun createFromFontWeight(context: android.content.Context?, baseFont: android.graphics.Typeface?, weight: Int, italic: Boolean) = throw AbstractMethodError()
    override fun seekToWindow(windowIndex: Int, windowSequenceNumber: Long, addCommand: Boolean) = throw AbstractMethodError()
    override fun transformMessage(message: com.google.crypto.tink.shaded.protobuf.a_2?) = throw AbstractMethodError()
    override fun parseMessage(input: com.google.crypto.tink.shaded.protobuf.h_2?) = throw AbstractMethodError()
    override fun validateMessage(message: com.google.crypto.tink.shaded.protobuf.a_2?) = throw AbstractMethodError()
}
