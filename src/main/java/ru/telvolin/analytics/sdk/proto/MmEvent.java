
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public  final class MmEvent extends
    GeneratedMessageLite<
        MmEvent, MmEvent.Builder> implements
    MmEventOrBuilder {
  private MmEvent() {
    maTimestamp_ = "";
    maEvent_ = "";
    maEventType_ = "";
    maTitle_ = "";
    maCrossLink_ = "";
    stackTrace_ = "";
    maCrashCause_ = "";
  }
  private int bitField0_;
  public static final int MA_TIMESTAMP_FIELD_NUMBER = 1;
  private String maTimestamp_;
  @java.lang.Override
  public String getMaTimestamp() {
    return maTimestamp_;
  }
  @java.lang.Override
  public ByteString
      getMaTimestampBytes() {
    return ByteString.copyFromUtf8(maTimestamp_);
  }
  private void setMaTimestamp(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maTimestamp_ = value;
  }
  public static final int MA_EVENT_FIELD_NUMBER = 2;
  private String maEvent_;
  @java.lang.Override
  public String getMaEvent() {
    return maEvent_;
  }
  @java.lang.Override
  public ByteString
      getMaEventBytes() {
    return ByteString.copyFromUtf8(maEvent_);
  }
  private void setMaEvent(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maEvent_ = value;
  }
  public static final int MA_EVENT_TYPE_FIELD_NUMBER = 3;
  private String maEventType_;
  @java.lang.Override
  public String getMaEventType() {
    return maEventType_;
  }
  @java.lang.Override
  public ByteString
      getMaEventTypeBytes() {
    return ByteString.copyFromUtf8(maEventType_);
  }
  private void setMaEventType(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maEventType_ = value;
  }
  public static final int MA_TITLE_FIELD_NUMBER = 4;
  private String maTitle_;
  @java.lang.Override
  public boolean hasMaTitle() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public String getMaTitle() {
    return maTitle_;
  }
  @java.lang.Override
  public ByteString
      getMaTitleBytes() {
    return ByteString.copyFromUtf8(maTitle_);
  }
  private void setMaTitle(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000001;
    maTitle_ = value;
  }
  public static final int MA_CROSS_LINK_FIELD_NUMBER = 5;
  private String maCrossLink_;
  @java.lang.Override
  public boolean hasMaCrossLink() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public String getMaCrossLink() {
    return maCrossLink_;
  }
  @java.lang.Override
  public ByteString
      getMaCrossLinkBytes() {
    return ByteString.copyFromUtf8(maCrossLink_);
  }
  private void setMaCrossLink(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000002;
    maCrossLink_ = value;
  }
  public static final int STACK_TRACE_FIELD_NUMBER = 6;
  private String stackTrace_;
  @java.lang.Override
  public boolean hasStackTrace() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public String getStackTrace() {
    return stackTrace_;
  }
  @java.lang.Override
  public ByteString
      getStackTraceBytes() {
    return ByteString.copyFromUtf8(stackTrace_);
  }
  private void setStackTrace(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000004;
    stackTrace_ = value;
  }
  public static final int MA_CRASH_CAUSE_FIELD_NUMBER = 7;
  private String maCrashCause_;
  @java.lang.Override
  public boolean hasMaCrashCause() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @java.lang.Override
  public String getMaCrashCause() {
    return maCrashCause_;
  }
  @java.lang.Override
  public ByteString
      getMaCrashCauseBytes() {
    return ByteString.copyFromUtf8(maCrashCause_);
  }
  private void setMaCrashCause(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000008;
    maCrashCause_ = value;
  }
  public static final int MA_EVENT_DATA_FIELD_NUMBER = 8;
  private MapField maEventData_;
  @java.lang.Override
  public boolean hasMaEventData() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public MapField getMaEventData() {
    return maEventData_ == null ? MapField.getDefaultInstance() : maEventData_;
  }
  private void setMaEventData(MapField value) {
    value.getClass();
  maEventData_ = value;
    bitField0_ |= 0x00000010;
    }
  public static final int MA_ECOSYSTEM_OBJECT_FIELD_NUMBER = 9;
  private MapField maEcosystemObject_;
  @java.lang.Override
  public boolean hasMaEcosystemObject() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public MapField getMaEcosystemObject() {
    return maEcosystemObject_ == null ? MapField.getDefaultInstance() : maEcosystemObject_;
  }
  private void setMaEcosystemObject(MapField value) {
    value.getClass();
  maEcosystemObject_ = value;
    bitField0_ |= 0x00000020;
    }
  public static final int CONTENT_OBJECT_FIELD_NUMBER = 10;
  private MapField contentObject_;
  @java.lang.Override
  public boolean hasContentObject() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @java.lang.Override
  public MapField getContentObject() {
    return contentObject_ == null ? MapField.getDefaultInstance() : contentObject_;
  }
  private void setContentObject(MapField value) {
    value.getClass();
  contentObject_ = value;
    bitField0_ |= 0x00000040;
    }
  public static MmEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MmEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MmEvent, Builder> implements
      MmEventOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public String getMaTimestamp() {
      return instance.getMaTimestamp();
    }
    @java.lang.Override
    public ByteString
        getMaTimestampBytes() {
      return instance.getMaTimestampBytes();
    }
    public Builder setMaTimestamp(
        String value) {
      copyOnWrite();
      instance.setMaTimestamp(value);
      return this;
    }
    @java.lang.Override
    public String getMaEvent() {
      return instance.getMaEvent();
    }
    @java.lang.Override
    public ByteString
        getMaEventBytes() {
      return instance.getMaEventBytes();
    }
    public Builder setMaEvent(
        String value) {
      copyOnWrite();
      instance.setMaEvent(value);
      return this;
    }
    @java.lang.Override
    public String getMaEventType() {
      return instance.getMaEventType();
    }
    @java.lang.Override
    public ByteString
        getMaEventTypeBytes() {
      return instance.getMaEventTypeBytes();
    }
    public Builder setMaEventType(
        String value) {
      copyOnWrite();
      instance.setMaEventType(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaTitle() {
      return instance.hasMaTitle();
    }
    @java.lang.Override
    public String getMaTitle() {
      return instance.getMaTitle();
    }
    @java.lang.Override
    public ByteString
        getMaTitleBytes() {
      return instance.getMaTitleBytes();
    }
    public Builder setMaTitle(
        String value) {
      copyOnWrite();
      instance.setMaTitle(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaCrossLink() {
      return instance.hasMaCrossLink();
    }
    @java.lang.Override
    public String getMaCrossLink() {
      return instance.getMaCrossLink();
    }
    @java.lang.Override
    public ByteString
        getMaCrossLinkBytes() {
      return instance.getMaCrossLinkBytes();
    }
    public Builder setMaCrossLink(
        String value) {
      copyOnWrite();
      instance.setMaCrossLink(value);
      return this;
    }
    @java.lang.Override
    public boolean hasStackTrace() {
      return instance.hasStackTrace();
    }
    @java.lang.Override
    public String getStackTrace() {
      return instance.getStackTrace();
    }
    @java.lang.Override
    public ByteString
        getStackTraceBytes() {
      return instance.getStackTraceBytes();
    }
    public Builder setStackTrace(
        String value) {
      copyOnWrite();
      instance.setStackTrace(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaCrashCause() {
      return instance.hasMaCrashCause();
    }
    @java.lang.Override
    public String getMaCrashCause() {
      return instance.getMaCrashCause();
    }
    @java.lang.Override
    public ByteString
        getMaCrashCauseBytes() {
      return instance.getMaCrashCauseBytes();
    }
    public Builder setMaCrashCause(
        String value) {
      copyOnWrite();
      instance.setMaCrashCause(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaEventData() {
      return instance.hasMaEventData();
    }
    @java.lang.Override
    public MapField getMaEventData() {
      return instance.getMaEventData();
    }
    public Builder setMaEventData(MapField value) {
      copyOnWrite();
      instance.setMaEventData(value);
      return this;
      }
    public Builder setMaEventData(
        MapField.Builder builderForValue) {
      copyOnWrite();
      instance.setMaEventData(builderForValue.build());
      return this;
    }
    @java.lang.Override
    public boolean hasMaEcosystemObject() {
      return instance.hasMaEcosystemObject();
    }
    @java.lang.Override
    public MapField getMaEcosystemObject() {
      return instance.getMaEcosystemObject();
    }
    public Builder setMaEcosystemObject(MapField value) {
      copyOnWrite();
      instance.setMaEcosystemObject(value);
      return this;
      }
    public Builder setMaEcosystemObject(
        MapField.Builder builderForValue) {
      copyOnWrite();
      instance.setMaEcosystemObject(builderForValue.build());
      return this;
    }
    @java.lang.Override
    public boolean hasContentObject() {
      return instance.hasContentObject();
    }
    @java.lang.Override
    public MapField getContentObject() {
      return instance.getContentObject();
    }
    public Builder setContentObject(MapField value) {
      copyOnWrite();
      instance.setContentObject(value);
      return this;
      }
    public Builder setContentObject(
        MapField.Builder builderForValue) {
      copyOnWrite();
      instance.setContentObject(builderForValue.build());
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
        return new MmEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "maTimestamp_",
            "maEvent_",
            "maEventType_",
            "maTitle_",
            "maCrossLink_",
            "stackTrace_",
            "maCrashCause_",
            "maEventData_",
            "maEcosystemObject_",
            "contentObject_",
          };
          String info =
              "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
              "\u0004\u1208\u0000\u0005\u1208\u0001\u0006\u1208\u0002\u0007\u1208\u0003\b\u1009" +
              "\u0004\t\u1009\u0005\n\u1009\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MmEvent> parser = PARSER;
        if (parser == null) {
          synchronized (MmEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MmEvent>(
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

  private static final MmEvent DEFAULT_INSTANCE;
  static {
    MmEvent defaultInstance = new MmEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MmEvent.class, defaultInstance);
  }

  public static MmEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MmEvent> PARSER;

  public static Parser<MmEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

