// Stand-in for flutter_inappwebview's JavaScriptBridgeJS (a pub package, not on Maven): the name of
// the JavaScript bridge object its scripts call.
package com.pichillilorenzo.flutter_inappwebview_android.plugin_scripts_js

object JavaScriptBridgeJS {
    @JvmStatic
    fun get_JAVASCRIPT_BRIDGE_NAME(): String = "flutter_inappwebview"
}
