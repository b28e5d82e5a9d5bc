/*
 * Room insertion adapter that writes a CommonEventEntity into common_events, replacing any row
 * with the same id. bind serializes the event to protocol buffer bytes and binds the four values
 * in the order the query lists the columns.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventInsertAdapter extends EntityInsertionAdapter {

    public final CommonEventDao2 owner;

    public CommonEventInsertAdapter(CommonEventDao2 eventDao, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.owner = eventDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CommonEventEntity commonEventEntity = (CommonEventEntity) obj;
        byte[] bytes = EventSerializerKt.toProtoBytes(commonEventEntity.event);
        // A null serialization result is stored as SQL NULL in the event column.
        if (bytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, bytes);
        }
        statement.bindLong(2, commonEventEntity.eventId);
        statement.bindLong(3, commonEventEntity.attemptNumber);
        // The boolean is stored as 1 or 0.
        statement.bindLong(4, commonEventEntity.isSending ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) binds NULL instead of an eventId of 0, so an unsaved entity with id 0 lets
        // the database choose the key; eventId 5 replaces row 5.
        return "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
