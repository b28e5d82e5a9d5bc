/*
 * Blurs a bitmap on the GPU. transform records the bitmap into a RenderNode that carries a blur
 * RenderEffect, HardwareRenderer draws that node into an ImageReader surface, and the resulting
 * frame's HardwareBuffer is wrapped as a Bitmap. Each call creates and releases its own reader,
 * node and renderer, so no state is shared between calls.
 */
package app.feedback

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Build
import androidx.annotation.RequiresApi

class GpuBlurFilter(private val radius: Int) : BitmapTransform {

    @RequiresApi(Build.VERSION_CODES.S)
    override fun transform(bitmap: Bitmap): Bitmap {

        var finalBitmap: Bitmap = bitmap
        // The reader holds a single RGBA_8888 image of the input's size, usable both as a GPU
        // render target and as a sampled texture.
        val imageReader = ImageReader.newInstance(
            bitmap.width,
            bitmap.height,
            PixelFormat.RGBA_8888,
            1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
        )
        val renderNode = RenderNode("blur").apply {
            setPosition(0, 0, imageReader.width, imageReader.height)
            // The blur radius is a quarter of radius, so 20 becomes 5f on both axes; MIRROR
            // samples reflected pixels at the borders.
            val radius : Float = radius / 4.0f
            setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR))
        }

        val renderer = HardwareRenderer().apply {
            setSurface(imageReader.surface)
            setContentRoot(renderNode)
        }

        renderNode.beginRecording().apply {
            // The input is converted to a mutable ARGB_8888 copy before it is drawn into the node.
            val bitmapNew = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            drawBitmap(bitmapNew, 0f, 0f, null)
        }

        renderNode.endRecording()
        // Waiting for present ensures the frame has reached the ImageReader before
        // acquireNextImage reads it.
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()

        // If no image or buffer arrives, or wrapping returns null, the original bitmap is returned
        // unblurred.
        imageReader.acquireNextImage()?.let { image ->

            image.hardwareBuffer?.let { hardwareBuffer ->

                val androidBitmap: Bitmap? = Bitmap.wrapHardwareBuffer(hardwareBuffer, null)
                hardwareBuffer.close()
                androidBitmap
            }?.let {

                // A Bitmap from wrapHardwareBuffer is GPU-backed with the HARDWARE config, so its
                // pixels cannot be read or changed directly.
                finalBitmap = it
            }
            image.close()
        }

        // The reader, display list and renderer are released before returning on every path.
        imageReader.close()
        renderNode.discardDisplayList()
        renderer.destroy()
        return finalBitmap
    }
}
