
/*
 * Protobuf enum with one real number, 0, plus UNRECOGNIZED for numbers it doesn't know;
 * Value.getNullValue returns UNRECOGNIZED when its stored number has no match here.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.Internal;

public enum NullValue
    implements Internal.EnumLite {
  NULL_VALUE(0),
  /**
   * Holds -1 only as a marker; getNumber throws for it, so this constant can't be written back as
   * a number.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int NULL_VALUE_VALUE = 0;

  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @java.lang.Deprecated
  public static NullValue valueOf(int value) {
    return forNumber(value);
  }

  public static NullValue forNumber(int value) {
    switch (value) {
      case 0: return NULL_VALUE;
      // Any number but 0 gives null, which the value map and the verifier below rely on.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<NullValue>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      NullValue> internalValueMap =
        new Internal.EnumLiteMap<NullValue>() {
          @java.lang.Override
          public NullValue findValueByNumber(int number) {
            return NullValue.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return NullValueVerifier.INSTANCE;
  }

  private static final class NullValueVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new NullValueVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0, the one number forNumber maps to a constant.
            return NullValue.forNumber(number) != null;
          }
        };

  private final int value;

  private NullValue(int value) {
    this.value = value;
  }

}

