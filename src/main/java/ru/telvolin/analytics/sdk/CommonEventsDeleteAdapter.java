/*
 * Room shared statement that removes every row of common_events; the query has no parameters, so
 * Room can reuse one compiled statement for each run.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;


import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventsDeleteAdapter extends SharedSQLiteStatement {
    public CommonEventsDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_events";
    }
}
