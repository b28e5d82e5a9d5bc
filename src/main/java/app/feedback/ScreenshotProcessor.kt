/*
 * Captures a screenshot, runs it through a freshly built list of bitmap filters and publishes the
 * result as Compose state. updateRange rebuilds the executor's mutator list from its two levels,
 * captures the screen, applies each filter in list order and writes a BitmapImage into
 * screenshotState. getState hands out that same state, which holds an empty list until the first
 * update.
 */
package app.feedback

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import collections.ListUtils
import graphics.BitmapImage
import ixrenia.UxFbWrapper
import java.util.ArrayList

public class ScreenshotProcessor(
    @JvmField val screenshotBuilder: ScreenshotCapturer,
    @JvmField val bitmapMutatorExecutor: BitmapMutatorExecutor,
    @JvmField val feedbackActivityHelper: ActivityHelper,
) : FieldStateProvider {
    @JvmField
    val screenshotState: MutableState<Any?> = mutableStateOf(ListUtils.empty())

    override fun getState(): MutableState<Any?> {
        return screenshotState
    }

    override fun updateRange(start: Int, end: Int, feedback: UxFbWrapper) {
        val filterList = bitmapMutatorExecutor.mutators
        // Each screenshot gets only the filters asked for now.
        filterList.clear()

        // A blur is added only when end is between 1 and 100. API 31 and above uses GpuBlurFilter,
        // and older versions use ScriptBlurFilter with the activity helper.
        if (end in 1..100) {
            if (Build.VERSION.SDK_INT >= 31) {
                filterList.add(GpuBlurFilter(end))
            }
            else {
                filterList.add(ScriptBlurFilter(feedbackActivityHelper, end))
            }
        }

        // Masking is added after the blur, so it runs on the already blurred bitmap and is skipped
        // for a start outside 1 to 100.
        if (start in 1..100) {
            filterList.add(MaskingFilter(start, feedback))
        }

        var bitmap: Bitmap = screenshotBuilder.captureScreenshot()

        // each mutator works on the previous result; one that fails is skipped
        val iterator = (filterList as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            try {
                bitmap = (iterator.next() as BitmapTransform).transform(bitmap)
            } catch (e: Exception) {
            }
        }

        val image = BitmapImage(bitmap)

        screenshotState.value = image
    }
}
