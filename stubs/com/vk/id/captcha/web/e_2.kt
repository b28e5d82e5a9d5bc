// Stand-in for the sign-in SDK's captcha web bridge (not served here): b hands a JSON message to it.
package com.vk.id.captcha.web

import org.json.JSONObject

class e_2 {
    val received = ArrayList<JSONObject>()

    companion object {
        @JvmStatic
        fun b(message: JSONObject, bridge: e_2) {
            bridge.received += message
        }
    }
}
