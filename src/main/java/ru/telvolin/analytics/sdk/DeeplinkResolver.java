/*
 * Declares deep link network calls: two blocking calls that return ValueWrapper results, and one
 * suspending tracking request that takes a cookie and a Uri.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.net.Uri;

public interface DeeplinkResolver {
    ValueWrapper<Integer> sendData(Request request, String maId);

    ValueWrapper<CookieMatchingResponse> matchCookie(String cookie, String maId);

    Object sendTrackingRequest(String cookie, Uri uri, kotlin.coroutines.Continuation<? super ValueWrapper<EventPayload>> $completion);
}
