package ru.telvolin.analytics.sdk;

import androidx.room.j_2;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteRemovedEcommerceStatement extends j_2 {
    @Override
    public final String createQuery() {
        // Matches on sessionIndex alone, so every row with that index is deleted, not only the row
        // the entity came from.
        return "DELETE FROM `session_with_removed_ecommerce` WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(I3.g_2 statement, Object entity) {
        statement.M(1, ((SessionRemovedEcommerceEntity) entity).sessionIndex);
    }

    public DeleteRemovedEcommerceStatement(AnalyticsDatabase database) {
        super(database);
    }
}
