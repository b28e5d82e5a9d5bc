/*
 * Binds an ErrorEventEntity to Room's insert statement for error_events, serializing the event
 * with EventSerializerKt and storing the bytes as a blob alongside id, attempt number and sending
 * flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventInsertionAdapter extends EntityInsertionAdapter {
    public final ErrorEventDaoImpl dao;

    public ErrorEventInsertionAdapter(ErrorEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ErrorEventEntity entity = (ErrorEventEntity) o;
        EventSerializerKt converter = this.dao.converters;
        InternalEvent event = entity.event;
        converter.getClass();
        byte[] eventBytes = EventSerializerKt.toByteArray(event);
        // A null serialization result is stored as SQL NULL, not as an empty blob.
        if (eventBytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, eventBytes);
        }
        statement.bindLong(2, entity.eventId);
        statement.bindLong(3, entity.attemptNumber);
        statement.bindLong(4, entity.isSending ? 1L : 0L);
    }
}
