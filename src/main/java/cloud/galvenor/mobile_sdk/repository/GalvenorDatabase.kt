/*
 * Defines the SDK's Room database with two tables, configuration and events, and reads the stored
 * configuration. The implementation creates both tables at schema version 1, builds the SQLite
 * open helper from Room's configuration, and creates each DAO once per database instance.
 */
package cloud.galvenor.mobile_sdk.repository

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import cloud.galvenor.mobile_sdk.models.Configuration
import queries.ConfigurationInsertionAdapter
import queries.DeleteEventStatement

/** The SDK's database: its configuration (j) and its queue of events to send (k). */
abstract class GalvenorDatabase : RoomDatabase() {
    abstract fun j(): ConfigurationDao

    abstract fun k(): EventsDao
}

class ConfigurationDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<Configuration> = ConfigurationInsertionAdapter(database)

    fun getConfiguration(): Configuration? {
        // Throws if called inside a suspending Room transaction, because this query blocks its
        // thread.
        database.assertNotSuspendingTransaction()
        // Reads only the first row and returns null for an empty table; use closes the cursor on
        // every path.
        database.query("SELECT endpointId, domain FROM configuration LIMIT 1", null).use { cursor: Cursor ->
            return if (cursor.moveToFirst()) Configuration(cursor.getString(0), cursor.getString(1)) else null
        }
    }
}

class EventsDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val deleteStatement: SharedSQLiteStatement = DeleteEventStatement(database)
}

/** What Room's compiler would generate for GalvenorDatabase (no annotation processing here). */
class GalvenorDatabase_Impl : GalvenorDatabase() {
    private val configurationDao by lazy { ConfigurationDao(this) }
    private val eventsDao by lazy { EventsDao(this) }

    override fun j() = configurationDao

    override fun k() = eventsDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1. The two strings are the identity hashes that Room stores on creation
        // and compares on every later open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS configuration (endpointId TEXT NOT NULL PRIMARY KEY, domain TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS events (transactionId TEXT NOT NULL PRIMARY KEY, operation TEXT NOT NULL, body TEXT NOT NULL)")
            }

            // Called when Room falls back to a destructive migration; both tables are dropped.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS configuration")
                db.execSQL("DROP TABLE IF EXISTS events")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Starts Room's change tracking on each open; the tracker below watches both tables.
            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            // Reports every schema as valid, so an existing file opens without its tables being
            // checked.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "galvenor-1", "galvenor-1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "configuration", "events")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM configuration")
        // Deletes rows only; the tables and the stored identity remain.
        openHelper.writableDatabase.execSQL("DELETE FROM events")
    }
}
