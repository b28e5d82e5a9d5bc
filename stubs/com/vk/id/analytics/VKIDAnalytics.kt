// Stand-in for the sign-in SDK's analytics (see com/vk/id/VKID.kt): what its widgets track goes to
// the running VKID, which keeps each event (name and params) as the sign-in service would receive it.
package com.vk.id.analytics

import com.vk.id.VKID

object VKIDAnalytics {
    fun trackEvent(name: String, params: Map<String, String>): Any {
        VKID.instance.analyticsEvents += name to params
        return Unit
    }
}
