// Stand-in for Compose ui-graphics' AndroidImageBitmap (internal to the library) under the name the
// merged code (ScreenshotProcessor) uses: an ImageBitmap over an Android bitmap.
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class BitmapImage(@JvmField val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()
