/*
 * Room deletion adapter that removes the session_with_removed_ecommerce row matching an entity's
 * sessionIndex. createQuery gives the SQL with one parameter, and bind fills that parameter from
 * the entity.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteRemovedEcommerceStatement extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_ecommerce` WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast is unchecked, so an entity of any other type throws ClassCastException here.
        statement.bindLong(1, ((SessionWithRemovedEcommerceEntity) entity).sessionIndex);
    }

    public DeleteRemovedEcommerceStatement(AnalyticsDatabase database) {
        super(database);
    }
}
