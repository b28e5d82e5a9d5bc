package inapp

import io.flutter.plugin.common.MethodChannel

/** Sends in-app clicks to Dart ("onInAppClick") on its channel, once the plugin has one. */
class InAppClickPlugin {
    @JvmField
    var channel: MethodChannel? = null
}
