/*
 * Holds a reusable SQL statement that clears is_sending on every error_events row where it is set,
 * returning those rows to unsent.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatement extends SharedSQLiteStatement {
    public ResetSendingStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }

}
