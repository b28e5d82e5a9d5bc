/*
 * Read-only accessors shared by MetaSession and its Builder, whose getters forward to the message
 * the Builder wraps.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MetaSessionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getMaDeeplinkMc();

    ByteString getMaDeeplinkMcBytes();

    int getMaDevSc();

    long getMaMc();

    long getMaSc();

    String getMaSid();

    ByteString getMaSidBytes();

    /**
     * Presence is tracked only for this field and the device field, in bits 2 and 1 of bitField0_.
     */
    boolean hasMaDeeplinkMc();

    boolean hasMaDevSc();

    @Override
    boolean isInitialized();
}
