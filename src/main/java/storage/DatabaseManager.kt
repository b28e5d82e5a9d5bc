/*
 * Keeps a single Room database for the SDK, built on first access.
 */
package storage

import androidx.room.Room
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import sdk.AppDispatchers

/** Opens the SDK's database on first use. */
object DatabaseManager {
    /**
     * lazy is synchronized by default, so all threads share one instance. AppDispatchers.context
     * must be set before the first access.
     */
    val galvenorDb: GalvenorDatabase by lazy {
        Room.databaseBuilder(AppDispatchers.context, GalvenorDatabase::class.java, "galvenor.db").build()
    }
}
