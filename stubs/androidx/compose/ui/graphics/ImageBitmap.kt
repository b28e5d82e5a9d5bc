// Stand-in for Compose ui-graphics' ImageBitmap (Compose is not on this build's class path): an
// Android bitmap behind the interface.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

interface ImageBitmap

private class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap = (this as AndroidImageBitmap).bitmap
