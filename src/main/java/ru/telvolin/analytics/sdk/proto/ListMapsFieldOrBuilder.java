/*
 * Read-only accessors that both ListMapsField and its Builder implement, so callers can read the
 * repeated MapField entries from either one.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListMapsFieldOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    MapField getMapFieldsList(int i);

    int getMapFieldsListCount();

    List<MapField> getMapFieldsListList();

    @Override
    boolean isInitialized();
}
