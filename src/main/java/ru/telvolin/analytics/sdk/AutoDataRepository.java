package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

/// Repository for work with autoData
public interface AutoDataRepository {

    /**
     * This is the observable source, and the other methods are one-shot operations taking a
     * continuation.
     */
    bc.i flow();

    Object insertEvents(ArrayList list, Db.d_2 continuation);

    Object updateEvents(List<EcommerceEvent> list, Db.d_2 continuation);

    Object getFingerprint(Db.d_2 continuation);

    Object updateEvent(EcommerceEvent event, int updType, Db.d_2 continuation);

    Object clearEvents(Db.d_2 continuation);

    Object deleteAll(Db.d_2 continuation);
}
