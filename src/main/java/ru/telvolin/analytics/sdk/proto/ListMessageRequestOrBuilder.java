/*
 * Read-only accessors shared by ListMessageRequest and its Builder. The Builder's list getter
 * wraps the list in an unmodifiable view.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListMessageRequestOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    MessageRequest getMessageRequest(int i);

    int getMessageRequestCount();

    List<MessageRequest> getMessageRequestList();

    @Override
    boolean isInitialized();
}
