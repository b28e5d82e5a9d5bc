package ru.telvolin.analytics.sdk

import android.content.Context
import ru.telvolin.analytics.sdk.logger.Logger
import java.io.File

/**
 * Crash file storage.
 *
 * @property [context] Android context.
 * @property [timeSource] Timer.
 */
internal class CrashFileStore(
    private val context: Context,
    private val timeSource: SystemTimeProvider
) : CachedCrashesSource {

    /**
     * Loads all cached crashes.
     *
     * @param[config] Crash cache configuration.
     *
     * @return Cached crashes.
     *
     * @see [CachedCrash]
     */
    override fun loadCrashes(config: Configuration2): List<CachedCrash>? {
        // Files that readCrashFile cannot turn into a CachedCrash are dropped.
        val result = selectFiles(config)?.mapNotNull { file ->
            readCrashFile(file)
        }

        // An empty list becomes null, so "no files" and "no readable files" look the same to
        // callers.
        if (result.isNullOrEmpty()) {
            Logger.v("MTSA_CRASHES", "Has no files")
            return null
        }

        return result
    }

    /**
     * Selects crash files for output depending on the [config].
     *
     * @param[config] Crash cache configuration.
     *
     * @return Crash files.
     */
    fun selectFiles(config: Configuration2): List<File>? {
        // Sorted newest first, so an index ranks a file by age. If the files cannot be listed, the
        // result is null.
        val list = listCrashReportFiles(context)?.sortedWith(LastModifiedComparator())
            ?: return null

        // Files at index amountOfFiles or above are deleted whatever their age. Between
        // nonRemovableExpiredFiles and that bound, only expired files are deleted. For example, with
        // limits 3 and 5 and 7 files: indices 0-2 are kept, 3-4 are kept unless expired, and 5-6
        // are deleted.
        val action = list.mapIndexed { index: Int, file: File ->
            if (index >= config.amountOfFiles) {
                Logger.v("MTSA_CRASHES", "To much files, i:$index")
                deleteFile(file)
                null
            } else if (index >= config.nonRemovableExpiredFiles) {
                if (
                    isFileExpired(file, timeSource.currentTimeMillis(), config.keepFilesPeriod)
                ) {
                    deleteFile(file)
                    null
                } else {
                    file
                }
            } else {
                file
            }
        }

        // Deleted files were mapped to null, so only kept files are returned.
        return action.filterNotNull()
    }

    /**
     * Compares file dates, newest first.
     */
    private class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // The arguments are swapped, giving descending order by modification time.
            return o2.lastModified().compareTo(o1.lastModified())
        }
    }

    /**
     * Deletes file by [fileName].
     */
    override fun deleteFile(fileName: String): Boolean? {
        // File(filesDir, "") would resolve to filesDir itself, so an empty name is rejected before
        // any delete.
        if (fileName.isEmpty()) {
            Logger.d("MTSA_FILES", "Can't delete empty file name")
            return false
        }
        return deleteFileLogged(File(context.filesDir, fileName), "MTSA_FILES")
    }
}
