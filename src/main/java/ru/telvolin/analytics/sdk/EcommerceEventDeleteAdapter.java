/*
 * Room deletion adapter whose statement removes one ecommerce_events row per entity, matched on
 * the primary key.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/** Deletes a row of ecommerce_events by its id. */
public final class EcommerceEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEventEntity> {
    public EcommerceEventDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EcommerceEventEntity entity) {
        // Only eventId is bound. The other fields play no part, so an entity copy with outdated
        // fields still deletes the right row.
        statement.bindLong(1, entity.eventId);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ecommerce_events` WHERE `id` = ?";
    }
}
