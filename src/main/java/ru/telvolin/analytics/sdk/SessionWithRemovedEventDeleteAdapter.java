/*
 * Room delete adapter that removes the session_with_removed_event row matched by the entity's
 * sessionIndex.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionWithRemovedEventDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public SessionWithRemovedEventDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_event` WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any other entity type; only sessionIndex is
        // bound, to the single placeholder at index 1.
        SessionWithRemovedEventEntity entityTyped = (SessionWithRemovedEventEntity) entity;
        statement.bindLong(1, entityTyped.sessionIndex);
    }
}
