/*
 * Read access to a request's two optional message fields, shared by MessageRequest and its
 * Builder; getters return default instances when unset.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageRequestOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasMmEvent();

    MmEvent getMmEvent();

    boolean hasMmMeta();

    MmMeta getMmMeta();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
