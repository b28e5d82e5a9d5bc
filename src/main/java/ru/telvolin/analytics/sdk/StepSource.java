package ru.telvolin.analytics.sdk;

/**
 * Three separate fetch steps. Each step receives the caller's continuation.
 */
public interface StepSource {
    Object fetchFirst(Db.d_2 continuation);

    Object fetchSecond(Db.d_2 continuation);

    Object fetchThird(Db.d_2 continuation);
}
