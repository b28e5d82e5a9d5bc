// Stand-in for Compose's content-capture update step under the name the merged code uses.
package formatting

import android.util.LongSparseArray
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

object ColorHexFormatter {
    @JvmStatic
    fun applyUpdates(manager: AndroidContentCaptureManager, updates: LongSparseArray<*>) {
        for (i in 0 until updates.size()) manager.pending[updates.keyAt(i)] = updates.valueAt(i)
    }
}
