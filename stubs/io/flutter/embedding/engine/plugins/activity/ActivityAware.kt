// Stand-in for Flutter's activity-aware plugin interface and its binding.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivityForConfigChanges()

    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}

/**
 * Holds only the activity, unlike Flutter's binding, which also takes result and permission
 * listeners.
 */
class ActivityPluginBinding(val activity: Activity)
