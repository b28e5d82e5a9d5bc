
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public  final class MmMeta extends
    GeneratedMessageLite<
        MmMeta, MmMeta.Builder> implements
    MmMetaOrBuilder {
  private MmMeta() {
    maClientId_ = "";
    maSr_ = "";
    maLanguage_ = "";
  }
  private int bitField0_;
  public static final int MA_CLIENT_ID_FIELD_NUMBER = 1;
  private String maClientId_;
  @java.lang.Override
  public String getMaClientId() {
    return maClientId_;
  }
  @java.lang.Override
  public ByteString
      getMaClientIdBytes() {
    return ByteString.copyFromUtf8(maClientId_);
  }
  private void setMaClientId(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maClientId_ = value;
  }
  public static final int MA_R_FIELD_NUMBER = 2;
  private long maR_;
  @java.lang.Override
  public long getMaR() {
    return maR_;
  }
  private void setMaR(long value) {
    
    maR_ = value;
  }
  public static final int MA_SR_FIELD_NUMBER = 3;
  private String maSr_;
  @java.lang.Override
  public String getMaSr() {
    return maSr_;
  }
  @java.lang.Override
  public ByteString
      getMaSrBytes() {
    return ByteString.copyFromUtf8(maSr_);
  }
  private void setMaSr(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maSr_ = value;
  }
  public static final int MA_LANGUAGE_FIELD_NUMBER = 4;
  private String maLanguage_;
  @java.lang.Override
  public String getMaLanguage() {
    return maLanguage_;
  }
  @java.lang.Override
  public ByteString
      getMaLanguageBytes() {
    return ByteString.copyFromUtf8(maLanguage_);
  }
  private void setMaLanguage(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maLanguage_ = value;
  }
  public static final int META_SESSION_FIELD_NUMBER = 5;
  private MetaSession metaSession_;
  @java.lang.Override
  public boolean hasMetaSession() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public MetaSession getMetaSession() {
    return metaSession_ == null ? MetaSession.getDefaultInstance() : metaSession_;
  }
  private void setMetaSession(MetaSession value) {
    value.getClass();
  metaSession_ = value;
    bitField0_ |= 0x00000001;
    }
  public static final int APP_META_FIELD_NUMBER = 6;
  private AppMeta appMeta_;
  @java.lang.Override
  public boolean hasAppMeta() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public AppMeta getAppMeta() {
    return appMeta_ == null ? AppMeta.getDefaultInstance() : appMeta_;
  }
  private void setAppMeta(AppMeta value) {
    value.getClass();
  appMeta_ = value;
    bitField0_ |= 0x00000002;
    }
  public static final int APP_STATIC_FIELD_NUMBER = 7;
  private AppStatic appStatic_;
  @java.lang.Override
  public boolean hasAppStatic() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public AppStatic getAppStatic() {
    return appStatic_ == null ? AppStatic.getDefaultInstance() : appStatic_;
  }
  private void setAppStatic(AppStatic value) {
    value.getClass();
  appStatic_ = value;
    bitField0_ |= 0x00000004;
    }
  public static MmMeta parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MmMeta prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MmMeta, Builder> implements
      MmMetaOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public String getMaClientId() {
      return instance.getMaClientId();
    }
    @java.lang.Override
    public ByteString
        getMaClientIdBytes() {
      return instance.getMaClientIdBytes();
    }
    public Builder setMaClientId(
        String value) {
      copyOnWrite();
      instance.setMaClientId(value);
      return this;
    }
    @java.lang.Override
    public long getMaR() {
      return instance.getMaR();
    }
    public Builder setMaR(long value) {
      copyOnWrite();
      instance.setMaR(value);
      return this;
    }
    @java.lang.Override
    public String getMaSr() {
      return instance.getMaSr();
    }
    @java.lang.Override
    public ByteString
        getMaSrBytes() {
      return instance.getMaSrBytes();
    }
    public Builder setMaSr(
        String value) {
      copyOnWrite();
      instance.setMaSr(value);
      return this;
    }
    @java.lang.Override
    public String getMaLanguage() {
      return instance.getMaLanguage();
    }
    @java.lang.Override
    public ByteString
        getMaLanguageBytes() {
      return instance.getMaLanguageBytes();
    }
    public Builder setMaLanguage(
        String value) {
      copyOnWrite();
      instance.setMaLanguage(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMetaSession() {
      return instance.hasMetaSession();
    }
    @java.lang.Override
    public MetaSession getMetaSession() {
      return instance.getMetaSession();
    }
    public Builder setMetaSession(MetaSession value) {
      copyOnWrite();
      instance.setMetaSession(value);
      return this;
      }
    public Builder setMetaSession(
        MetaSession.Builder builderForValue) {
      copyOnWrite();
      instance.setMetaSession(builderForValue.build());
      return this;
    }
    @java.lang.Override
    public boolean hasAppMeta() {
      return instance.hasAppMeta();
    }
    @java.lang.Override
    public AppMeta getAppMeta() {
      return instance.getAppMeta();
    }
    public Builder setAppMeta(AppMeta value) {
      copyOnWrite();
      instance.setAppMeta(value);
      return this;
      }
    public Builder setAppMeta(
        AppMeta.Builder builderForValue) {
      copyOnWrite();
      instance.setAppMeta(builderForValue.build());
      return this;
    }
    @java.lang.Override
    public boolean hasAppStatic() {
      return instance.hasAppStatic();
    }
    @java.lang.Override
    public AppStatic getAppStatic() {
      return instance.getAppStatic();
    }
    public Builder setAppStatic(AppStatic value) {
      copyOnWrite();
      instance.setAppStatic(value);
      return this;
      }
    public Builder setAppStatic(
        AppStatic.Builder builderForValue) {
      copyOnWrite();
      instance.setAppStatic(builderForValue.build());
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
        return new MmMeta();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "maClientId_",
            "maR_",
            "maSr_",
            "maLanguage_",
            "metaSession_",
            "appMeta_",
            "appStatic_",
          };
          String info =
              "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
              "\u0003\u0208\u0004\u0208\u0005\u1009\u0000\u0006\u1009\u0001\u0007\u1009\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MmMeta> parser = PARSER;
        if (parser == null) {
          synchronized (MmMeta.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MmMeta>(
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

  private static final MmMeta DEFAULT_INSTANCE;
  static {
    MmMeta defaultInstance = new MmMeta();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MmMeta.class, defaultInstance);
  }

  public static MmMeta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MmMeta> PARSER;

  public static Parser<MmMeta> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

