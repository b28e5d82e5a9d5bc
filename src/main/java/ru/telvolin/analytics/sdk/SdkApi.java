/*
 * Public entry points: start, several track overloads that take an event name with optional
 * key-value data, a Uri with a map, or typed Event and Event2 objects, a sender for authentication
 * events, and deep link resolution either through a callback or as a suspending call.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult;
import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface SdkApi {
    void start();

    void track(String eventName);

    void track(String eventName, String key, Object value);

    void track(String eventName, Pair<String, Object>... pair);

    void track(String eventName, Map<String, Object> map);

    void track(Uri uri, Map<String, Object> map);

    void track(Event event);

    void track(Event2 event);

    void sendAuthenticationEvent(String ssoState, String redirectUrl);

    void resolveLink(Uri url, Function1<? super DeepLinkResult, Unit> block);

    Object resolveLink(Uri url, Continuation<? super DeepLinkResult> continuation);
}
