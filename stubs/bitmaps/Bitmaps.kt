// Stand-in for Coil's bitmap helper under the name the merged code uses.
package bitmaps

import android.graphics.Bitmap

/**
 * Compares only the config, while Coil also requires SDK 26 or higher.
 */
fun isHardwareConfig(config: Bitmap.Config): Boolean = config == Bitmap.Config.HARDWARE
