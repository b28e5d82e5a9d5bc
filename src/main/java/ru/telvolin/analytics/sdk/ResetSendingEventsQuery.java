/*
 * Shared statement that sets is_sending to 0 on every ecommerce_events row where it is 1, leaving
 * other rows untouched.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingEventsQuery extends SharedSQLiteStatement {
    public ResetSendingEventsQuery(AnalyticsDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ecommerce_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
