/*
 * Read-only queries on a string-keyed map of Value messages, shared by MapField and its Builder so
 * either can be inspected the same way.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface MapFieldOrBuilder extends
        MessageLiteOrBuilder {

    int getMapOfValuesCount();

    boolean containsMapOfValues(
            String key);

    /**
     * Use {@link #getMapOfValuesMap()} instead.
     */
    @Deprecated
    Map<String, Value> getMapOfValues();

    Map<String, Value> getMapOfValuesMap();

    Value getMapOfValuesOrDefault(
            String key,
            Value defaultValue);

    /**
     * Both implementations throw IllegalArgumentException for an absent key and
     * NullPointerException for a null key.
     */
    Value getMapOfValuesOrThrow(
            String key);

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
