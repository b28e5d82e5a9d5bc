package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

/**
 * Public tracking surface of the SDK. track is overloaded for screens, properties, parameter maps,
 * deeplinks and event objects.
 */
public interface SdkApi {
    void start();

    void track(String screenName);

    void track(String eventName, String propName, Object value);

    void track(String eventName, Pair... params);

    void track(String eventName, Map<String, ?> params);

    void track(Uri deeplink, Map<String, ?> utmTags);

    void track(Event newEvent);

    void track(Event2 newEvent);

    void sendAuthenticationEvent(String nickname, String token);

    /**
     * resolveLink has two forms: one reports through a callback, the other suspends and returns
     * through the continuation.
     */
    void resolveLink(Uri deeplink, Function1 callback);

    Object resolveLink(Uri deeplink, Continuation $completion);
}
