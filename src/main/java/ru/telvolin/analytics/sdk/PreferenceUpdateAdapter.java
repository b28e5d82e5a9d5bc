/*
 * Binds a DbSettingsEntity to an UPDATE OR ABORT on preference, matched by id; on a constraint
 * conflict the statement is aborted rather than replacing rows.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceUpdateAdapter extends EntityDeletionOrUpdateAdapter<DbSettingsEntity> {
    public PreferenceUpdateAdapter(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DbSettingsEntity entity) {
        statement.bindLong(1, entity.id);
        String cookieMatchingId = entity.cookieMatchingId;
        if (cookieMatchingId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cookieMatchingId);
        }
        // Third parameter repeats the id for the WHERE clause, so the row is found by its own id.
        statement.bindLong(3, entity.id);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `preference` SET `id` = ?,`cookieMatchingMaId` = ? WHERE `id` = ?";
    }
}
