/*
 * Room statements for the events queue and the configuration table: a shared DELETE compiled once
 * and reused, and an insertion adapter that binds a Configuration's two columns.
 */
package queries

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import cloud.galvenor.mobile_sdk.models.Configuration

/** Deletes a queued event by its transaction id (argument 1). */
class DeleteEventStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM events WHERE transactionId = ?"
}

/** Stores the configuration, replacing the one kept before. */
class ConfigurationInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<Configuration>(database) {
    /**
     * OR REPLACE makes a row that clashes on a unique or primary key replace the stored one
     * instead of failing.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO configuration (endpointId, domain) VALUES (?, ?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Configuration) {
        // Positions 1 and 2 follow the column order in createQuery.
        statement.bindString(1, entity.endpointId)
        statement.bindString(2, entity.domain)
    }
}
