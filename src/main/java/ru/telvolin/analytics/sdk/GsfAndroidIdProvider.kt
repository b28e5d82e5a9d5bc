/*
 * Reads the Android ID that Google Services Framework keeps in its content provider. The read
 * happens once, when the object is built, and the result is a hex string or null.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.database.Cursor
import android.net.Uri
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Reads GSF-based android id.
 *
 * @param appContext non-null application context
 */
internal class GsfAndroidIdProvider(private val appContext: Context) {
    val androidId = readGsfAndroidId()

    private fun readGsfAndroidId(): String? {
        return runCatching {
            appContext.contentResolver?.let { cr ->

                val uri = Uri.parse("content://com.google.android.gsf.gservices")
                val id = "android_id"
                val params = arrayOf(id)

                var cursor: Cursor? = null
                try {
                    // The id name is passed as the selection arguments. The value is read from
                    // column 1, so a cursor with no rows or fewer than two columns yields null.
                    cursor = cr.query(uri, null, null, params, null)
                    if (cursor == null) {
                        return null
                    }
                    if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                        return null
                    }

                    try {
                        // The decimal text is parsed as a Long and rendered in lowercase hex; for
                        // example "255" becomes "ff". Text that is not a number gives null.
                        return java.lang.Long.toHexString(cursor.getString(1).toLong())
                    } catch (e: NumberFormatException) {
                        return null
                    }

                } catch (e: Exception) {
                    // Query errors are only logged and fall through to the final null. The finally
                    // block closes the cursor on every path, early returns included.
                    Logger.v("MTSA_AUTO_DATA", "Failed to parse GSF ID:$e")
                } finally {
                    cursor?.close()
                }
            }
            return null
        }.getOrNull()
    }
}
