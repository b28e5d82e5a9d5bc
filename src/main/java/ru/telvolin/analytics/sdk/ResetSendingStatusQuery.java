/*
 * Shared statement that clears the is_sending flag on every common_events row where it is 1,
 * returning those rows to the not-sending state.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;


import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatusQuery extends SharedSQLiteStatement {
    public ResetSendingStatusQuery(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE common_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
