/*
 * Streams network connection types and offers suspend-style calls that fetch messages with client
 * ids and a continuation token, and that upload a file URI or text for a message id, each result
 * wrapped in a ValueWrapper.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.net.Uri;

import java.util.ArrayList;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

public interface MessageRepository {
    Flow<NetworkConnectionType> observe();

    Object fetchMessages(ListMessageRequest request, ArrayList<Long> clientIds, String continuationToken, Continuation<? super ValueWrapper<Integer>> continuation);

    Object uploadFile(String messageId, Uri contentUri, Continuation<? super ValueWrapper<EventPayload>> continuation);

    Object uploadText(String messageId, String content, Continuation<? super ValueWrapper<CookieMatchingResponse>> continuation);
}
