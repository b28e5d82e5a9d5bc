// Stand-in for the sign-in SDK (com.vk.id), a sign-in service that can't be had here: it lets the
// project's code run, and keeps no session beyond what this run does.
package com.vk.id

import android.content.Context
import com.vk.id.groupsubscription.GroupSubscriptionLimit

class VKID private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: VKID? = null

        @JvmStatic
        fun init(
            context: Context,
            isFlutter: Boolean,
            logger: Any?,
            logsEnabled: Boolean,
            crashReportingEnabled: Boolean,
            groupSubscriptionLimit: GroupSubscriptionLimit,
        ) {
            instance = VKID(context.applicationContext ?: context)
        }

        val isInitialized: Boolean
            get() = instance != null
    }
}
