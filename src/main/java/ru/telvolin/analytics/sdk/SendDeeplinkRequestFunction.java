/*
 * Suspending block that sends one GET request built from maId and uri through an OkHttp client
 * with redirects disabled, and wraps the outcome. invoke uses create to build a fresh copy bound
 * to the given continuation and runs it. invokeSuspend does all the network work in one step with
 * no suspension point. The result carries the HTTP code or -1, a flag that is true only when both
 * a response and a body exist, and the parsed body.
 */
package ru.telvolin.analytics.sdk;

import android.net.TrafficStats;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.telvolin.analytics.sdk.logger.Logger;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.network.datasources.NetworkDataSourceImpl$sendDeeplinkRequest$2",
    f = "NetworkDataSourceImpl.kt",
    l = {},
    m = "invokeSuspend")
public final class SendDeeplinkRequestFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HttpRequestSender httpRequestSender;
    public final String maId;
    public final Uri uri;

    public SendDeeplinkRequestFunction(HttpRequestSender connection, String maId, Uri uri, Continuation coroutines) {
        super(2, coroutines);
        this.httpRequestSender = connection;
        this.maId = maId;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendDeeplinkRequestFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutines) {
        return new SendDeeplinkRequestFunction(this.httpRequestSender, this.maId, this.uri, coroutines);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventPayload parsed;
        // Rethrows if the resumed value is a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        // Tags the socket traffic of this thread with 1 for TrafficStats accounting.
        TrafficStats.setThreadStatsTag(1);
        RequestFactory requestFactory = RequestFactory.INSTANCE;
        okhttp3.OkHttpClient clientDisabledRedirects = HttpRequestSender.getClientDisabledRedirects(this.httpRequestSender);
        String maIdValue = this.maId;
        Uri uriValue = this.uri;
        // Passes the session from the config provider along with the request; sendRequest may
        // return null, and every step below checks for that.
        Response sendRequest = requestFactory.sendRequest(clientDisabledRedirects, requestFactory.createGetRequest(maIdValue, uriValue), HttpRequestSender.getConfigProvider(this.httpRequestSender).getSession());
        ResponseBody body = sendRequest != null ? sendRequest.body() : null;
        Integer valueOf = sendRequest != null ? Integer.valueOf(sendRequest.code()) : null;
        Logger.v("SDK_NETWORK", "Status cookie matching:" + valueOf);
        // z becomes true only when both the response and its body are present.
        if (!(sendRequest == null || body == null)) {
            z = true;
        }
        if (body != null) {
            parsed = JsonMapParser.parseParams(body);
        } else {
            parsed = null;
        }
        // Example: no response gives code -1, false and null; a 404 with a body gives 404, true
        // and whatever parseParams returned.
        return new ValueWrapper<>(sendRequest != null ? sendRequest.code() : -1, z, parsed);
    }
}
