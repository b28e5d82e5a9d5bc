// Stand-in for Flutter's FlutterRenderer: getBitmap gives the frame shown on the Flutter view it
// renders to (what that view draws; the Dart side, which would paint it, is not here).
package io.flutter.embedding.engine.renderer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class FlutterRenderer {
    internal var surface: View? = null

    fun getBitmap(): Bitmap? {
        val view = surface?.takeIf { it.width > 0 && it.height > 0 } ?: return null
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
