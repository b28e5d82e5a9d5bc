/*
 * Resolves a URI into a DeepLinkResult, either suspend-style through a continuation or by handing
 * the result to a callback.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.net.Uri;

public interface LinkResolver {
    Object resolveLink(Uri link, Continuation<? super ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult> continuation);

    void resolveLink(Uri link, kotlin.jvm.functions.Function1<? super ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult, kotlin.Unit> callback);
}
