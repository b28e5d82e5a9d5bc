/*
 * Routes Flutter method-channel calls to a target's own handler, chosen by kind.
 */
package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import storeupdate.StoreUpdateChecker

/** Method-call handler that hands each call to [target]; [kind] tells which target's handler. */
class AnnotatedClass(private val target: Any, private val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only kind 9 is routed, by casting target to StoreUpdateChecker. Any other kind answers
        // notImplemented, so the call fails on the Dart side as a missing method.
        when (kind) {
            9 -> (target as StoreUpdateChecker).onMethodCall(call, result)
            else -> result.notImplemented()
        }
    }
}
