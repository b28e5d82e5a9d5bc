/*
 * Binds an ErrorEventEntity to Room's update statement for error_events, rewriting every column of
 * the row whose id matches the entity's eventId.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ErrorEventDaoImpl dao;

    public ErrorEventUpdateAdapter(ErrorEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR REPLACE removes any other row whose constraint conflict would otherwise make
        // the update fail.
        return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ErrorEventEntity entity = (ErrorEventEntity) o;
        EventSerializerKt converter = this.dao.converters;
        InternalEvent event = entity.event;
        converter.getClass();
        byte[] eventBytes = EventSerializerKt.toByteArray(event);
        // A null serialization result is written as SQL NULL.
        if (eventBytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, eventBytes);
        }
        statement.bindLong(2, entity.eventId);
        statement.bindLong(3, entity.attemptNumber);
        statement.bindLong(4, entity.isSending ? 1L : 0L);
        // The id is bound twice, as new value and as the WHERE key; for eventId 7 the row with id
        // 7 is rewritten and keeps id 7.
        statement.bindLong(5, entity.eventId);
    }
}
