// Stand-in for Flutter's FlutterFragmentActivity: creates the engine and shows its FlutterView,
// lets the app configure it (the default registers the generated plugins) and cleans it up when
// the activity goes.
package io.flutter.embedding.android

import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterFragmentActivity : FragmentActivity() {
    var flutterEngine: FlutterEngine? = null
        private set

    /**
     * Puts a FlutterView straight into the content view and starts no Dart code; Flutter's
     * activity hosts a FlutterFragment whose delegate runs the engine's Dart entrypoint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        setContentView(FlutterView(this).also { it.attachToFlutterEngine(engine) })
        configureFlutterEngine(engine)
        engine.plugins.attachToActivity(this)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Only a missing class is caught here; Flutter's own registration catches any exception
        // from the reflective call and logs it.
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                .getDeclaredMethod("registerWith", FlutterEngine::class.java)
                .invoke(null, flutterEngine)
        } catch (e: ClassNotFoundException) {
            android.util.Log.w("FlutterFragmentActivity", "No GeneratedPluginRegistrant: no plugins registered")
        }
    }

    open fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {}

    override fun onDestroy() {
        flutterEngine?.let { engine ->
            cleanUpFlutterEngine(engine)
            engine.destroy()
        }
        flutterEngine = null
        super.onDestroy()
    }
}
