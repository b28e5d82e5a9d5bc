
/*
 * Read-only view of Value, shared with its Builder, over a oneof of seven kinds; each getter
 * yields its kind's default when another kind is set, and getKindCase names the set one.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasNullValue();
  int getNullValueValue();
  NullValue getNullValue();

  boolean hasStringValue();
  String getStringValue();
  ByteString
      getStringValueBytes();

  boolean hasLongValue();
  long getLongValue();

  boolean hasBoolValue();
  boolean getBoolValue();

  boolean hasDoubleValue();
  double getDoubleValue();

  boolean hasMapOfValues();
  MapField getMapOfValues();

  boolean hasMapOfValuesList();
  ListMapsField getMapOfValuesList();

  public Value.KindCase getKindCase();
}
