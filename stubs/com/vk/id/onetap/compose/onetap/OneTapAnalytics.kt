// Stand-in for the sign-in SDK's one-tap button analytics (see com/vk/id/VKID.kt), under the short
// member names the merged lambdas (onetap/analytics) call.
package com.vk.id.onetap.compose.onetap

import com.vk.id.analytics.VKIDAnalytics

object OneTapAnalytics {
    /** A sign-in through the button ended with [result]; [alternate] when another provider was used. */
    @JvmStatic
    fun k(result: String, alternate: Boolean) = VKIDAnalytics.trackEvent("onetap_$result", mapOf("alternate" to "$alternate"))

    /** The button was shown; [authByPhone] when it offers signing in by phone. */
    @JvmStatic
    fun i(authByPhone: Boolean) = VKIDAnalytics.trackEvent("onetap_shown", mapOf("auth_by_phone" to "$authByPhone"))

    /** The button was tapped in [serviceName]. */
    @JvmStatic
    fun d(serviceName: String) = VKIDAnalytics.trackEvent("onetap_tap", mapOf("service" to serviceName))
}
