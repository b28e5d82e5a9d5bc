// Stand-in for the sign-in SDK's provider-list analytics (see com/vk/id/VKID.kt), under the name the
// merged TaskDispatcher (kind 4) calls.
package com.vk.id.multibranding

import com.vk.id.OAuth
import com.vk.id.analytics.VKIDAnalytics

class OAuthListWidgetAnalytics(val screen: String) {
    companion object {
        /** The providers in [oAuths] were shown on the widget's screen. */
        fun trackOAuths(analytics: OAuthListWidgetAnalytics, oAuths: Set<*>) = VKIDAnalytics.trackEvent(
            "oauth_list_shown",
            mapOf("screen" to analytics.screen, "oauths" to oAuths.joinToString(",") { (it as OAuth).name.lowercase() })
        )
    }
}
