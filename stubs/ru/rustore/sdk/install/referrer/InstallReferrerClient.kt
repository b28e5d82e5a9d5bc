// Stand-in for the RuStore install referrer SDK (its repository can't be had here): this device
// has no RuStore, so the request fails.
package ru.rustore.sdk.install.referrer

import android.content.Context
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.install.referrer.model.InstallReferrer

class InstallReferrerClient(private val context: Context) {
    fun getInstallReferrer(): Task<InstallReferrer> =
        Task(Result.failure(IllegalStateException("RuStore is not installed")))
}
