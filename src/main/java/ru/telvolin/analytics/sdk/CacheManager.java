/*
 * Declares suspend-style calls that save a cookie matching id and produce a Boolean. Each one
 * returns its result or the coroutine suspension marker. Two plain getters expose an Identity and
 * a DbSettings.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

/** @noinspection KotlinInternalInJava*/
public interface CacheManager {

    Object saveCookieMatchingId(String matchingId, Continuation<? super kotlin.Unit> continuation);

    Object storeValue(Continuation<? super Boolean> checkNewInstallationContinuation);

    Identity getCacheStorage();

    DbSettings getCacheSource();
}
