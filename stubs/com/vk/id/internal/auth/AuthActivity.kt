// Stand-in for the sign-in SDK's auth activity (see com/vk/id/VKID.kt): the manifest entry that carries
// the redirect meta-data (VKIDRedirectScheme, VKIDRedirectHost). The stand-in never opens it; the
// members the merged TaskDispatcher (kinds 2, 3) calls close it, as no browser sign-in runs here.
package com.vk.id.internal.auth

import android.app.Activity
import android.content.Intent
import results.LaunchResult

class AuthActivity : Activity() {
    companion object {
        /** The redirect of a sign-in: nothing waits for it here, so the activity ends. */
        fun handleIntent(activity: AuthActivity, intent: Intent) {
            activity.intent = intent
            activity.finish()
        }
    }
}

/** The result of the sign-in page the activity launched: the activity ends with it. */
object `AuthActivity$handleStartAuth$1` {
    fun onLaunchResult(activity: AuthActivity, result: LaunchResult) {
        activity.setResult(result.resultCode, result.data)
        activity.finish()
    }
}
