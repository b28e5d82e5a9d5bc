package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * flush comes in two forms: with no input, or for an explicit list of entries.
 */
public interface EventsFlusher {
    Object flush(Continuation $completion);

    Object flush(List<FlushEntry> list, Continuation $completion);
}
