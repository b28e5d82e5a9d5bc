/*
 * Room insertion adapter that writes an EcommerceEventEntity as its proto-serialized event plus
 * its id, attempt number and sending flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/** Inserts rows of ecommerce_events; an id of 0 lets SQLite assign one. */
public final class EcommerceEventInsertAdapter extends EntityInsertionAdapter<EcommerceEventEntity> {
    public EcommerceEventInsertAdapter(EcommerceEventDaoImpl dao, AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EcommerceEventEntity entity) {
        statement.bindBlob(1, EventSerializerKt.toProtoBytes(entity.event));
        statement.bindLong(2, entity.eventId);
        statement.bindLong(3, entity.attemptNumber);
        // SQLite has no boolean type, so isSending is stored as 1 or 0.
        statement.bindLong(4, entity.isSending ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL. A non-zero id is kept, and with OR REPLACE it
        // overwrites that stored row: an entity with id 7 replaces row 7 with its new attempt
        // number and flag.
        return "INSERT OR REPLACE INTO `ecommerce_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
