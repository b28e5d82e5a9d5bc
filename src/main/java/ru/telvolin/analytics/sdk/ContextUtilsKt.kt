/*
 * Context helpers for finding the current process, checking a permission, and reading settings
 * from a bundled properties asset or from manifest meta-data; the main-process check builds on the
 * process-name lookup.
 */
package ru.telvolin.analytics.sdk

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.Properties

internal fun Context.getProcessName(): String? {
    // Looks up this pid among the running app processes; the result is null if the activity
    // service or a matching entry is missing.
    return runCatching { Process.myPid() }.getOrNull()?.let { myPID ->
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses?.find { it.pid == myPID }?.processName
    }
}

internal fun Context.hasNetworkStatePermission() = checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED


/**
 * A null name never equals the package name, so a process whose name can't be found counts as not
 * the main process.
 */
internal fun Context.isMainProcess() = getProcessName().equals(this.packageName, ignoreCase = false)

@kotlin.jvm.Throws(IOException::class)
internal fun Context.readAssetProperties(): LinkedHashMap<String, String> {
    val result = LinkedHashMap<String, String>()
    var bg: InputStream? = null
    try {
        bg = assets.open(
            "mtsAnalytics.properties"
        )
        Properties().apply {
            load(bg)
            entries.forEach { (key, value) ->
                result[key.toString()] = value.toString()
            }
        }
    } catch (e: Exception) {
        // Any failure, such as a missing asset, is logged, and the entries copied so far are
        // returned, which is often none.
        Log.e("Read properties", "failed")
    } finally {
        bg?.close()
    }
    return result
}

/** The app's manifest meta-data; null when it can't be read. */
internal fun Context.readMetadata(): android.os.Bundle? = runCatching {
    packageManager.getApplicationInfo(packageName, android.content.pm.PackageManager.GET_META_DATA).metaData
}.getOrNull()
