/*
 * Read-only accessors for an event message. Each string field has a String getter and a ByteString
 * getter, and seven fields also have a has-method that reports whether they are set.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MmEventOrBuilder extends MessageLiteOrBuilder {
    /**
     * Pair with hasContentObject to tell an unset value from a set one.
     */
    MapField getContentObject();

    @Override
    MessageLite getDefaultInstanceForType();

    String getMaCrashCause();

    ByteString getMaCrashCauseBytes();

    String getMaCrossLink();

    ByteString getMaCrossLinkBytes();

    MapField getMaEcosystemObject();

    /**
     * maEvent, maEventType and maTimestamp have no has-method, so only their values can be read,
     * not whether they were set.
     */
    String getMaEvent();

    ByteString getMaEventBytes();

    MapField getMaEventData();

    String getMaEventType();

    ByteString getMaEventTypeBytes();

    String getMaTimestamp();

    ByteString getMaTimestampBytes();

    String getMaTitle();

    ByteString getMaTitleBytes();

    String getStackTrace();

    ByteString getStackTraceBytes();

    boolean hasContentObject();

    boolean hasMaCrashCause();

    boolean hasMaCrossLink();

    boolean hasMaEcosystemObject();

    boolean hasMaEventData();

    boolean hasMaTitle();

    boolean hasStackTrace();

    @Override
    boolean isInitialized();
}
