package ru.telvolin.analytics.sdk;

/** @noinspection KotlinInternalInJava*/
public interface ValueFetcher {
    /**
     * Suspending call.
     *
     * @param continuation the coroutine continuation
     * @return the result, or the suspension marker
     */
    Object fetchValue(Db.d_2 continuation);
}
