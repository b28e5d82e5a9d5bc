/*
 * Loads the stored crash reports for a config and deletes one report file by name; both calls may
 * return null.
 */
package ru.telvolin.analytics.sdk

/** The crash reports kept as files until their events are stored. */
internal interface CachedCrashesSource {
    fun loadCrashes(config: Configuration2): List<CachedCrash>?

    fun deleteFile(fileName: String): Boolean?
}
