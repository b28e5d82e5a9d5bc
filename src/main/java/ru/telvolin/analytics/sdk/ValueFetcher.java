package ru.telvolin.analytics.sdk;

/** @noinspection KotlinInternalInJava*/
public interface ValueFetcher {
    /**
     * Suspending call.
     *
     * @param continuation the coroutine continuation
     * @return the result, or the suspension marker
     */
    Object getInstallation(kotlin.coroutines.Continuation<? super java.util.List<Installation>> continuation);
}
