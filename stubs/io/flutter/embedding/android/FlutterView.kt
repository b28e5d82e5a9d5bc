// Stand-in for Flutter's FlutterView: the view the engine's frames are shown on.
package io.flutter.embedding.android

import android.content.Context
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

class FlutterView(context: Context) : FrameLayout(context) {
    private var flutterEngine: FlutterEngine? = null

    fun attachToFlutterEngine(engine: FlutterEngine) {
        flutterEngine = engine
        engine.renderer.surface = this
    }
}
