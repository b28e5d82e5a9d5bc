package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Emitter event storage. Every method except observeAll takes the caller's continuation.
 */
public interface EventDao {
    Object loadAll(Db.d_2 continuation);

    Object loadBatch(int limit, Db.d_2 continuation);

    Object insertBatch(List<EmitterEvent> events, Db.d_2 continuation);

    Object deleteByIds(ArrayList ids, Db.d_2 continuation);

    bc.i observeAll();

    Object updateAttempts(EmitterEvent event, int attemptNumber, Db.d_2 continuation);

    Object clearAll(Db.d_2 continuation);
}
