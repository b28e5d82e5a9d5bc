/*
 * Binds a DbSettingsEntity to an INSERT OR REPLACE on preference, so inserting an existing id
 * overwrites that row.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter<DbSettingsEntity> {
    public PreferenceInsertAdapter(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DbSettingsEntity entity) {
        statement.bindLong(1, entity.id);
        String cookieMatchingId = entity.cookieMatchingId;
        // The cookieMatchingId field fills the cookieMatchingMaId column; null is stored as SQL
        // NULL.
        if (cookieMatchingId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cookieMatchingId);
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `preference` (`id`,`cookieMatchingMaId`) VALUES (?,?)";
    }
}
