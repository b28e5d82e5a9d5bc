package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteAdapter extends androidx.room.j_2 {
    public CommonEventDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(I3.g_2 statement, Object obj) {
        statement.M(1, ((CommonEventEntity) obj).eventId);
    }

    @Override
    public final String createQuery() {
        // Matches on id alone and ignores the other fields, so an entity whose other fields are
        // stale still removes its row.
        return "DELETE FROM `common_events` WHERE `id` = ?";
    }
}
