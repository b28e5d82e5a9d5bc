/*
 * Web session contract: two shared flows publish status and URL strings, while the query item can
 * be read directly, blocking by key, or through a suspend call.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface WebSessionQueryProvider {
    SharedFlow<String> getWebSessionStatus();

    Integer getWebSessionQueryItem(String sessionId, String deeplinkRoute);

    Object updateWebSession(boolean force, Continuation<? super SessionData> continuation);

    SharedFlow<String> getWebSessionUrl();

    Object getWebSessionQueryItemAsync(String url, Continuation<? super String> continuation);

    String getWebSessionQueryItemBlocking(String key);
}
