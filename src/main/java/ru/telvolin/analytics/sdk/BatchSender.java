package ru.telvolin.analytics.sdk;

import java.util.List;

/**
 * Sends the given batches, or whatever is pending.
 */
public interface BatchSender {
    Object sendBatch(List<BatchEntry> batches, Db.d_2 continuation);

    Object sendPending(Db.d_2 continuation);
}
