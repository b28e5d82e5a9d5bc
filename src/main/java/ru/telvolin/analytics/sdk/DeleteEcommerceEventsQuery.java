/*
 * Room shared statement that deletes every row of ecommerce_events; Room reuses the compiled
 * statement across acquisitions.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteEcommerceEventsQuery extends SharedSQLiteStatement {
    public DeleteEcommerceEventsQuery(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ecommerce_events";
    }
}
