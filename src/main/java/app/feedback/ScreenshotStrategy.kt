package app.feedback

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** A way to take a screenshot of the activity that [feedbackActivityHelper] holds. */
internal abstract class ScreenshotStrategy(@JvmField protected val feedbackActivityHelper: ActivityHelper) {
    protected val decorView: View
        get() = (feedbackActivityHelper as ActivityProvider).requiredActivity.window.decorView

    abstract fun createBitmap2(): Bitmap

    /** The Flutter view in [view]'s tree, searched depth first. */
    protected fun findFlutterView(view: View): View? {
        if (view.javaClass.name == "io.flutter.embedding.android.FlutterView") return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findFlutterView(view.getChildAt(i))?.let { return it }
        return null
    }

    /** A blank image of the screen's size, given when no picture can be had. */
    protected fun stubImage(): ImageBitmap =
        Bitmap.createBitmap(decorView.width.coerceAtLeast(1), decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).asImageBitmap()
}
