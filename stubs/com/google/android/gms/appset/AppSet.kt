// Stand-in for Google Play services' app set id API (Google's repository can't be had here):
// without Play services on this device the request fails.
package com.google.android.gms.appset

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppSetIdInfo(val id: String, val scope: Int)

class AppSetIdClient internal constructor() {
    /**
     * Fails on every device, while the library succeeds where Play services are present.
     */
    val appSetIdInfo: Task<AppSetIdInfo>
        get() = Tasks.forException(IllegalStateException("Play services are not available"))
}

object AppSet {
    @JvmStatic
    fun getClient(context: Context) = AppSetIdClient()
}
