/*
 * Binds an EcommerceEventEntity to an UPDATE OR REPLACE on ecommerce_events that matches the row
 * by id. The event is serialized to a blob, and the id is bound twice, once as the new column
 * value and once for the WHERE clause.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEventEntity> {
    public final EcommerceEventDaoImpl dao;

    public EcommerceEventUpdateAdapter(EcommerceEventDaoImpl dao, AnalyticsDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EcommerceEventEntity entity) {
        InternalEvent internalEvent = entity.event;
        byte[] byteArray = EventSerializerKt.toByteArray(internalEvent);
        // A null serialization result is stored as SQL NULL in the event column.
        if (byteArray == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, byteArray);
        }
        statement.bindLong(2, entity.eventId);
        statement.bindLong(3, entity.attemptNumber);
        // The boolean is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(4, entity.isSending ? 1L : 0L);
        // Repeats the id for WHERE, so the row is matched by its own id.
        statement.bindLong(5, entity.eventId);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `ecommerce_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
