/*
 * Room deletion adapter that removes one row from common_events by id, with bind filling the
 * single placeholder from the entity.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CommonEventDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only eventId is bound, so the entity's other fields have no effect on which row is
        // deleted.
        statement.bindLong(1, ((CommonEventEntity) obj).eventId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `common_events` WHERE `id` = ?";
    }
}
