// Stand-in for the sign-in SDK's one-tap sheet analytics (see com/vk/id/VKID.kt), under the short
// member names the merged lambdas (onetap/analytics, app/vkid/dispatch/TaskDispatcher) call.
package com.vk.id.onetap.compose.onetap.sheet

import com.vk.id.VKIDUser
import com.vk.id.analytics.VKIDAnalytics

object OneTapBottomSheetAnalytics {
    /** The sheet was shown; [anotherAccount] when it offers signing in with another account. */
    @JvmStatic
    fun j(anotherAccount: Boolean) = VKIDAnalytics.trackEvent("sheet_shown", mapOf("another_account" to "$anotherAccount"))

    /** The sheet was hidden, for [reason]. */
    @JvmStatic
    fun i(reason: String) = VKIDAnalytics.trackEvent("sheet_hidden", mapOf("reason" to reason))

    /** Another provider ([oAuth]) was tapped in the sheet. */
    @JvmStatic
    fun g(oAuth: String) = VKIDAnalytics.trackEvent("sheet_alternate_tap", mapOf("oauth" to oAuth))

    /** The params an event about [user] carries: the event and which of the user's contacts are known. */
    fun userParams(user: VKIDUser, event: String): Map<String, String> =
        mapOf("event" to event, "has_phone" to "${user.phone != null}", "has_email" to "${user.email != null}")
}
