// Stand-in for the RuStore install referrer model (see InstallReferrerClient.kt).
package ru.rustore.sdk.install.referrer.model

class InstallReferrer(
    val packageName: String,
    val referrerId: String,
    val receivedTimestamp: Long,
    val installAppTimestamp: Long?,
    val versionCode: Long?,
)
