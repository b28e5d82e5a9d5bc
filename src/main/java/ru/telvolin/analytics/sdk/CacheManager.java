package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

/** @noinspection KotlinInternalInJava*/
public interface CacheManager {

    /**
     * Suspending read by key. Returns the value or the suspension marker.
     */
    Object loadCachedValue(String key, Continuation continuation);

    Object storeValue(Continuation checkNewInstallationContinuation);

    Identity getCacheStorage();

    DbSettings getCacheSource();
}
