
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public  final class Value extends
    GeneratedMessageLite<
        Value, Value.Builder> implements
    ValueOrBuilder {
  private Value() {
  }
  private int kindCase_ = 0;
  private Object kind_;
  public enum KindCase {
    NULL_VALUE(1),
    STRING_VALUE(2),
    LONG_VALUE(3),
    BOOL_VALUE(4),
    DOUBLE_VALUE(5),
    MAP_OF_VALUES(6),
    MAP_OF_VALUES_LIST(7),
    KIND_NOT_SET(0);
    private final int value;
    private KindCase(int value) {
      this.value = value;
    }
    @java.lang.Deprecated
    public static KindCase valueOf(int value) {
      return forNumber(value);
    }

    public static KindCase forNumber(int value) {
      switch (value) {
        case 1: return NULL_VALUE;
        case 2: return STRING_VALUE;
        case 3: return LONG_VALUE;
        case 4: return BOOL_VALUE;
        case 5: return DOUBLE_VALUE;
        case 6: return MAP_OF_VALUES;
        case 7: return MAP_OF_VALUES_LIST;
        case 0: return KIND_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  @java.lang.Override
  public KindCase
  getKindCase() {
    return KindCase.forNumber(
        kindCase_);
  }

  public static final int NULL_VALUE_FIELD_NUMBER = 1;
  @java.lang.Override
  public boolean hasNullValue() {
    return kindCase_ == 1;
  }
  @java.lang.Override
  public int getNullValueValue() {
    if (kindCase_ == 1) {
      return (java.lang.Integer) kind_;
    }
    return 0;
  }
  @java.lang.Override
  public NullValue getNullValue() {
    if (kindCase_ == 1) {
      NullValue result = NullValue.forNumber((java.lang.Integer) kind_);
      return result == null ? NullValue.UNRECOGNIZED : result;
    }
    return NullValue.NULL_VALUE;
  }
  private void setNullValueValue(int value) {
    kindCase_ = 1;
    kind_ = value;
  }
  private void setNullValue(NullValue value) {
    kind_ = value.getNumber();
    kindCase_ = 1;
  }
  public static final int STRING_VALUE_FIELD_NUMBER = 2;
  @java.lang.Override
  public boolean hasStringValue() {
    return kindCase_ == 2;
  }
  @java.lang.Override
  public String getStringValue() {
    String ref = "";
    if (kindCase_ == 2) {
      ref = (String) kind_;
    }
    return ref;
  }
  @java.lang.Override
  public ByteString
      getStringValueBytes() {
    String ref = "";
    if (kindCase_ == 2) {
      ref = (String) kind_;
    }
    return ByteString.copyFromUtf8(ref);
  }
  private void setStringValue(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  kindCase_ = 2;
    kind_ = value;
  }
  public static final int LONG_VALUE_FIELD_NUMBER = 3;
  @java.lang.Override
  public boolean hasLongValue() {
    return kindCase_ == 3;
  }
  @java.lang.Override
  public long getLongValue() {
    if (kindCase_ == 3) {
      return (java.lang.Long) kind_;
    }
    return 0L;
  }
  private void setLongValue(long value) {
    kindCase_ = 3;
    kind_ = value;
  }
  public static final int BOOL_VALUE_FIELD_NUMBER = 4;
  @java.lang.Override
  public boolean hasBoolValue() {
    return kindCase_ == 4;
  }
  @java.lang.Override
  public boolean getBoolValue() {
    if (kindCase_ == 4) {
      return (java.lang.Boolean) kind_;
    }
    return false;
  }
  private void setBoolValue(boolean value) {
    kindCase_ = 4;
    kind_ = value;
  }
  public static final int DOUBLE_VALUE_FIELD_NUMBER = 5;
  @java.lang.Override
  public boolean hasDoubleValue() {
    return kindCase_ == 5;
  }
  @java.lang.Override
  public double getDoubleValue() {
    if (kindCase_ == 5) {
      return (java.lang.Double) kind_;
    }
    return 0D;
  }
  private void setDoubleValue(double value) {
    kindCase_ = 5;
    kind_ = value;
  }
  public static final int MAP_OF_VALUES_FIELD_NUMBER = 6;
  @java.lang.Override
  public boolean hasMapOfValues() {
    return kindCase_ == 6;
  }
  @java.lang.Override
  public MapField getMapOfValues() {
    if (kindCase_ == 6) {
       return (MapField) kind_;
    }
    return MapField.getDefaultInstance();
  }
  private void setMapOfValues(MapField value) {
    value.getClass();
  kind_ = value;
    kindCase_ = 6;
  }
  public static final int MAP_OF_VALUES_LIST_FIELD_NUMBER = 7;
  @java.lang.Override
  public boolean hasMapOfValuesList() {
    return kindCase_ == 7;
  }
  @java.lang.Override
  public ListMapsField getMapOfValuesList() {
    if (kindCase_ == 7) {
       return (ListMapsField) kind_;
    }
    return ListMapsField.getDefaultInstance();
  }
  private void setMapOfValuesList(ListMapsField value) {
    value.getClass();
  kind_ = value;
    kindCase_ = 7;
  }
  public static Value parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Value prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Value, Builder> implements
      ValueOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public KindCase
        getKindCase() {
      return instance.getKindCase();
    }

    @java.lang.Override
    public boolean hasNullValue() {
      return instance.hasNullValue();
    }
    @java.lang.Override
    public int getNullValueValue() {
      return instance.getNullValueValue();
    }
    public Builder setNullValueValue(int value) {
      copyOnWrite();
      instance.setNullValueValue(value);
      return this;
    }
    @java.lang.Override
    public NullValue getNullValue() {
      return instance.getNullValue();
    }
    public Builder setNullValue(NullValue value) {
      copyOnWrite();
      instance.setNullValue(value);
      return this;
    }
    @java.lang.Override
    public boolean hasStringValue() {
      return instance.hasStringValue();
    }
    @java.lang.Override
    public String getStringValue() {
      return instance.getStringValue();
    }
    @java.lang.Override
    public ByteString
        getStringValueBytes() {
      return instance.getStringValueBytes();
    }
    public Builder setStringValue(
        String value) {
      copyOnWrite();
      instance.setStringValue(value);
      return this;
    }
    @java.lang.Override
    public boolean hasLongValue() {
      return instance.hasLongValue();
    }
    @java.lang.Override
    public long getLongValue() {
      return instance.getLongValue();
    }
    public Builder setLongValue(long value) {
      copyOnWrite();
      instance.setLongValue(value);
      return this;
    }
    @java.lang.Override
    public boolean hasBoolValue() {
      return instance.hasBoolValue();
    }
    @java.lang.Override
    public boolean getBoolValue() {
      return instance.getBoolValue();
    }
    public Builder setBoolValue(boolean value) {
      copyOnWrite();
      instance.setBoolValue(value);
      return this;
    }
    @java.lang.Override
    public boolean hasDoubleValue() {
      return instance.hasDoubleValue();
    }
    @java.lang.Override
    public double getDoubleValue() {
      return instance.getDoubleValue();
    }
    public Builder setDoubleValue(double value) {
      copyOnWrite();
      instance.setDoubleValue(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMapOfValues() {
      return instance.hasMapOfValues();
    }
    @java.lang.Override
    public MapField getMapOfValues() {
      return instance.getMapOfValues();
    }
    public Builder setMapOfValues(MapField value) {
      copyOnWrite();
      instance.setMapOfValues(value);
      return this;
    }
    public Builder setMapOfValues(
        MapField.Builder builderForValue) {
      copyOnWrite();
      instance.setMapOfValues(builderForValue.build());
      return this;
    }
    @java.lang.Override
    public boolean hasMapOfValuesList() {
      return instance.hasMapOfValuesList();
    }
    @java.lang.Override
    public ListMapsField getMapOfValuesList() {
      return instance.getMapOfValuesList();
    }
    public Builder setMapOfValuesList(ListMapsField value) {
      copyOnWrite();
      instance.setMapOfValuesList(value);
      return this;
    }
    public Builder setMapOfValuesList(
        ListMapsField.Builder builderForValue) {
      copyOnWrite();
      instance.setMapOfValuesList((ListMapsField) builderForValue.build());
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Value();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "kind_",
            "kindCase_",
            MapField.class,
            ListMapsField.class,
          };
          String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001?\u0000\u0002\u023b" +
              "\u0000\u00035\u0000\u0004:\u0000\u00053\u0000\u0006<\u0000\u0007<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Value> parser = PARSER;
        if (parser == null) {
          synchronized (Value.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Value>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final Value DEFAULT_INSTANCE;
  static {
    Value defaultInstance = new Value();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Value.class, defaultInstance);
  }

  public static Value getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Value> PARSER;

  public static Parser<Value> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

