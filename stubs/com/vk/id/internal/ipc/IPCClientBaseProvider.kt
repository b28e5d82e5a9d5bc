// Stand-in for the sign-in SDK's IPC provider (not served here): orders the apps that can sign the
// user in, a before b when its package comes earlier in the provider's priority list.
package com.vk.id.internal.ipc

import android.content.ComponentName

open class IPCClientBaseProvider(private val packagesByPriority: List<String>) {
    private fun rank(component: ComponentName) =
        packagesByPriority.indexOf(component.packageName).let { if (it < 0) Int.MAX_VALUE else it }

    companion object {
        @JvmStatic
        fun a(provider: IPCClientBaseProvider, a: ComponentName, b: ComponentName): Int =
            provider.rank(a).compareTo(provider.rank(b))
    }
}
