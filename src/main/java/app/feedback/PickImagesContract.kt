/*
 * Extends the multiple visual media picker so that a positive maxSelection replaces the item-limit
 * extra on the built intent. The extra is replaced only when the base intent already carries it;
 * with maxSelection at 0 the intent stays as the base built it.
 */
package app.feedback

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickImagesContract(
    maxImages: Int
) : ActivityResultContracts.PickMultipleVisualMedia(maxImages) {
    var maxSelection: Int = 0

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        return super.createIntent(context, input).apply {
            val extras = extras
            if (extras != null && maxSelection > 0 && extras.containsKey("android.provider.extra.PICK_IMAGES_MAX")) {
                putExtra("android.provider.extra.PICK_IMAGES_MAX", maxSelection)
            }
        }
    }
}
