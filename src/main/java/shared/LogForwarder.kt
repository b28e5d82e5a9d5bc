package shared

import io.flutter.plugin.common.MethodChannel

/** Sends the SDK's log lines to Dart ("onLogReceive") on its channel, once it has one. */
class LogForwarder {
    @JvmField
    var channel: MethodChannel? = null
}
