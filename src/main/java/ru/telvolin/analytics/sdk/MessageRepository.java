package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.util.ArrayList;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

/**
 * Message streaming, paged fetching and file or text uploads.
 */
public interface MessageRepository {
    bc.i observe();

    Object fetchMessages(ListMessageRequest request, ArrayList clientIds, String continuationToken, Db.d_2 continuation);

    Object uploadFile(String messageId, Uri contentUri, UploadFileContinuation continuation);

    Object uploadText(String messageId, String content, UploadTextContinuation continuation);
}
