package ru.telvolin.analytics.sdk;

/** @noinspection KotlinInternalInJava*/
public interface CacheManager {

    /**
     * Suspending read by key. Returns the value or the suspension marker.
     */
    Object loadCachedValue(String key, Db.d_2 continuation);

    Object storeValue(CheckNewInstallationContinuation checkNewInstallationContinuation);

    Identity getCacheStorage();

    DbSettings getCacheSource();
}
