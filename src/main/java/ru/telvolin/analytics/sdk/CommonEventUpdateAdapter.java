/*
 * Room update adapter that rewrites every column of the common_events row whose id matches the
 * entity's eventId; bind fills the SET values in query order and then the WHERE key.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final CommonEventDao2 owner;

    public CommonEventUpdateAdapter(CommonEventDao2 eventDao, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.owner = eventDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CommonEventEntity commonEventEntity = (CommonEventEntity) obj;
        byte[] bytes = EventSerializerKt.toProtoBytes(commonEventEntity.event);
        if (bytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, bytes);
        }
        statement.bindLong(2, commonEventEntity.eventId);
        statement.bindLong(3, commonEventEntity.attemptNumber);
        statement.bindLong(4, commonEventEntity.isSending ? 1L : 0L);
        // The fifth placeholder is the WHERE key; it repeats eventId, so the id column is written
        // back unchanged.
        statement.bindLong(5, commonEventEntity.eventId);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a uniqueness conflict deletes the conflicting row and the update goes
        // ahead instead of failing.
        return "UPDATE OR REPLACE `common_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
