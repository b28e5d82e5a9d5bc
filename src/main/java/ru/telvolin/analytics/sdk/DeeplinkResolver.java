package ru.telvolin.analytics.sdk;

import android.net.Uri;

/**
 * Two resolve overloads, plus a suspending request keyed by maId and uri.
 */
public interface DeeplinkResolver {
    ValueWrapper resolve(Request request, String appVersion);

    ValueWrapper resolve(String uri, String newTimeHeaderValue);

    Object sendDeeplinkRequest(String maId, Uri uri, DeeplinkRequestContinuation $completion);
}
