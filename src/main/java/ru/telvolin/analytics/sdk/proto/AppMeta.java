
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public  final class AppMeta extends
    GeneratedMessageLite<
        AppMeta, AppMeta.Builder> implements
    AppMetaOrBuilder {
  private AppMeta() {
    maConnectionType_ = "";
    maInteractionType_ = "";
    maCountryIso_ = "";
    maAppCity_ = "";
    maDeviceIpv4_ = "";
    maAuthState_ = "";
    maFingerprintApp_ = "";
    maOperatorName_ = "";
    maDeviceIpv6_ = "";
  }
  private int bitField0_;
  public static final int MA_LAUNCH_ID_FIELD_NUMBER = 1;
  private long maLaunchId_;
  @java.lang.Override
  public long getMaLaunchId() {
    return maLaunchId_;
  }
  private void setMaLaunchId(long value) {
    
    maLaunchId_ = value;
  }
  public static final int MA_ATTEMPT_FIELD_NUMBER = 2;
  private int maAttempt_;
  @java.lang.Override
  public int getMaAttempt() {
    return maAttempt_;
  }
  private void setMaAttempt(int value) {
    
    maAttempt_ = value;
  }
  public static final int MA_MNC_FIELD_NUMBER = 3;
  private int maMnc_;
  @java.lang.Override
  public boolean hasMaMnc() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public int getMaMnc() {
    return maMnc_;
  }
  private void setMaMnc(int value) {
    bitField0_ |= 0x00000001;
    maMnc_ = value;
  }
  public static final int MA_MCC_FIELD_NUMBER = 4;
  private int maMcc_;
  @java.lang.Override
  public boolean hasMaMcc() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public int getMaMcc() {
    return maMcc_;
  }
  private void setMaMcc(int value) {
    bitField0_ |= 0x00000002;
    maMcc_ = value;
  }
  public static final int MA_CONNECTION_TYPE_FIELD_NUMBER = 5;
  private String maConnectionType_;
  @java.lang.Override
  public boolean hasMaConnectionType() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public String getMaConnectionType() {
    return maConnectionType_;
  }
  @java.lang.Override
  public ByteString
      getMaConnectionTypeBytes() {
    return ByteString.copyFromUtf8(maConnectionType_);
  }
  private void setMaConnectionType(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000004;
    maConnectionType_ = value;
  }
  public static final int MA_MC_CACHE_LIMIT_FIELD_NUMBER = 6;
  private int maMcCacheLimit_;
  @java.lang.Override
  public int getMaMcCacheLimit() {
    return maMcCacheLimit_;
  }
  private void setMaMcCacheLimit(int value) {
    
    maMcCacheLimit_ = value;
  }
  public static final int MA_INTERACTION_TYPE_FIELD_NUMBER = 7;
  private String maInteractionType_;
  @java.lang.Override
  public String getMaInteractionType() {
    return maInteractionType_;
  }
  @java.lang.Override
  public ByteString
      getMaInteractionTypeBytes() {
    return ByteString.copyFromUtf8(maInteractionType_);
  }
  private void setMaInteractionType(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maInteractionType_ = value;
  }
  public static final int MA_MAX_MC_FIELD_NUMBER = 8;
  private int maMaxMc_;
  @java.lang.Override
  public int getMaMaxMc() {
    return maMaxMc_;
  }
  private void setMaMaxMc(int value) {
    
    maMaxMc_ = value;
  }
  public static final int MA_COUNTRY_ISO_FIELD_NUMBER = 9;
  private String maCountryIso_;
  @java.lang.Override
  public boolean hasMaCountryIso() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @java.lang.Override
  public String getMaCountryIso() {
    return maCountryIso_;
  }
  @java.lang.Override
  public ByteString
      getMaCountryIsoBytes() {
    return ByteString.copyFromUtf8(maCountryIso_);
  }
  private void setMaCountryIso(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000008;
    maCountryIso_ = value;
  }
  public static final int MA_APP_CITY_FIELD_NUMBER = 10;
  private String maAppCity_;
  @java.lang.Override
  public boolean hasMaAppCity() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public String getMaAppCity() {
    return maAppCity_;
  }
  @java.lang.Override
  public ByteString
      getMaAppCityBytes() {
    return ByteString.copyFromUtf8(maAppCity_);
  }
  private void setMaAppCity(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000010;
    maAppCity_ = value;
  }
  public static final int MA_DEVICE_IPV4_FIELD_NUMBER = 11;
  private String maDeviceIpv4_;
  @java.lang.Override
  public boolean hasMaDeviceIpv4() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public String getMaDeviceIpv4() {
    return maDeviceIpv4_;
  }
  @java.lang.Override
  public ByteString
      getMaDeviceIpv4Bytes() {
    return ByteString.copyFromUtf8(maDeviceIpv4_);
  }
  private void setMaDeviceIpv4(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000020;
    maDeviceIpv4_ = value;
  }
  public static final int MA_AUTH_STATE_FIELD_NUMBER = 12;
  private String maAuthState_;
  @java.lang.Override
  public String getMaAuthState() {
    return maAuthState_;
  }
  @java.lang.Override
  public ByteString
      getMaAuthStateBytes() {
    return ByteString.copyFromUtf8(maAuthState_);
  }
  private void setMaAuthState(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maAuthState_ = value;
  }
  public static final int MA_FINGERPRINT_APP_FIELD_NUMBER = 13;
  private String maFingerprintApp_;
  @java.lang.Override
  public String getMaFingerprintApp() {
    return maFingerprintApp_;
  }
  @java.lang.Override
  public ByteString
      getMaFingerprintAppBytes() {
    return ByteString.copyFromUtf8(maFingerprintApp_);
  }
  private void setMaFingerprintApp(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    maFingerprintApp_ = value;
  }
  public static final int MA_OPERATOR_NAME_FIELD_NUMBER = 14;
  private String maOperatorName_;
  @java.lang.Override
  public boolean hasMaOperatorName() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @java.lang.Override
  public String getMaOperatorName() {
    return maOperatorName_;
  }
  @java.lang.Override
  public ByteString
      getMaOperatorNameBytes() {
    return ByteString.copyFromUtf8(maOperatorName_);
  }
  private void setMaOperatorName(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000040;
    maOperatorName_ = value;
  }
  public static final int MA_DEVICE_IPV6_FIELD_NUMBER = 15;
  private String maDeviceIpv6_;
  @java.lang.Override
  public boolean hasMaDeviceIpv6() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  @java.lang.Override
  public String getMaDeviceIpv6() {
    return maDeviceIpv6_;
  }
  @java.lang.Override
  public ByteString
      getMaDeviceIpv6Bytes() {
    return ByteString.copyFromUtf8(maDeviceIpv6_);
  }
  private void setMaDeviceIpv6(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000080;
    maDeviceIpv6_ = value;
  }
  public static AppMeta parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AppMeta prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AppMeta, Builder> implements
      AppMetaOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public long getMaLaunchId() {
      return instance.getMaLaunchId();
    }
    public Builder setMaLaunchId(long value) {
      copyOnWrite();
      instance.setMaLaunchId(value);
      return this;
    }
    @java.lang.Override
    public int getMaAttempt() {
      return instance.getMaAttempt();
    }
    public Builder setMaAttempt(int value) {
      copyOnWrite();
      instance.setMaAttempt(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaMnc() {
      return instance.hasMaMnc();
    }
    @java.lang.Override
    public int getMaMnc() {
      return instance.getMaMnc();
    }
    public Builder setMaMnc(int value) {
      copyOnWrite();
      instance.setMaMnc(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaMcc() {
      return instance.hasMaMcc();
    }
    @java.lang.Override
    public int getMaMcc() {
      return instance.getMaMcc();
    }
    public Builder setMaMcc(int value) {
      copyOnWrite();
      instance.setMaMcc(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaConnectionType() {
      return instance.hasMaConnectionType();
    }
    @java.lang.Override
    public String getMaConnectionType() {
      return instance.getMaConnectionType();
    }
    @java.lang.Override
    public ByteString
        getMaConnectionTypeBytes() {
      return instance.getMaConnectionTypeBytes();
    }
    public Builder setMaConnectionType(
        String value) {
      copyOnWrite();
      instance.setMaConnectionType(value);
      return this;
    }
    @java.lang.Override
    public int getMaMcCacheLimit() {
      return instance.getMaMcCacheLimit();
    }
    public Builder setMaMcCacheLimit(int value) {
      copyOnWrite();
      instance.setMaMcCacheLimit(value);
      return this;
    }
    @java.lang.Override
    public String getMaInteractionType() {
      return instance.getMaInteractionType();
    }
    @java.lang.Override
    public ByteString
        getMaInteractionTypeBytes() {
      return instance.getMaInteractionTypeBytes();
    }
    public Builder setMaInteractionType(
        String value) {
      copyOnWrite();
      instance.setMaInteractionType(value);
      return this;
    }
    @java.lang.Override
    public int getMaMaxMc() {
      return instance.getMaMaxMc();
    }
    public Builder setMaMaxMc(int value) {
      copyOnWrite();
      instance.setMaMaxMc(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaCountryIso() {
      return instance.hasMaCountryIso();
    }
    @java.lang.Override
    public String getMaCountryIso() {
      return instance.getMaCountryIso();
    }
    @java.lang.Override
    public ByteString
        getMaCountryIsoBytes() {
      return instance.getMaCountryIsoBytes();
    }
    public Builder setMaCountryIso(
        String value) {
      copyOnWrite();
      instance.setMaCountryIso(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaAppCity() {
      return instance.hasMaAppCity();
    }
    @java.lang.Override
    public String getMaAppCity() {
      return instance.getMaAppCity();
    }
    @java.lang.Override
    public ByteString
        getMaAppCityBytes() {
      return instance.getMaAppCityBytes();
    }
    public Builder setMaAppCity(
        String value) {
      copyOnWrite();
      instance.setMaAppCity(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaDeviceIpv4() {
      return instance.hasMaDeviceIpv4();
    }
    @java.lang.Override
    public String getMaDeviceIpv4() {
      return instance.getMaDeviceIpv4();
    }
    @java.lang.Override
    public ByteString
        getMaDeviceIpv4Bytes() {
      return instance.getMaDeviceIpv4Bytes();
    }
    public Builder setMaDeviceIpv4(
        String value) {
      copyOnWrite();
      instance.setMaDeviceIpv4(value);
      return this;
    }
    @java.lang.Override
    public String getMaAuthState() {
      return instance.getMaAuthState();
    }
    @java.lang.Override
    public ByteString
        getMaAuthStateBytes() {
      return instance.getMaAuthStateBytes();
    }
    public Builder setMaAuthState(
        String value) {
      copyOnWrite();
      instance.setMaAuthState(value);
      return this;
    }
    @java.lang.Override
    public String getMaFingerprintApp() {
      return instance.getMaFingerprintApp();
    }
    @java.lang.Override
    public ByteString
        getMaFingerprintAppBytes() {
      return instance.getMaFingerprintAppBytes();
    }
    public Builder setMaFingerprintApp(
        String value) {
      copyOnWrite();
      instance.setMaFingerprintApp(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaOperatorName() {
      return instance.hasMaOperatorName();
    }
    @java.lang.Override
    public String getMaOperatorName() {
      return instance.getMaOperatorName();
    }
    @java.lang.Override
    public ByteString
        getMaOperatorNameBytes() {
      return instance.getMaOperatorNameBytes();
    }
    public Builder setMaOperatorName(
        String value) {
      copyOnWrite();
      instance.setMaOperatorName(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaDeviceIpv6() {
      return instance.hasMaDeviceIpv6();
    }
    @java.lang.Override
    public String getMaDeviceIpv6() {
      return instance.getMaDeviceIpv6();
    }
    @java.lang.Override
    public ByteString
        getMaDeviceIpv6Bytes() {
      return instance.getMaDeviceIpv6Bytes();
    }
    public Builder setMaDeviceIpv6(
        String value) {
      copyOnWrite();
      instance.setMaDeviceIpv6(value);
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
        return new AppMeta();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "maLaunchId_",
            "maAttempt_",
            "maMnc_",
            "maMcc_",
            "maConnectionType_",
            "maMcCacheLimit_",
            "maInteractionType_",
            "maMaxMc_",
            "maCountryIso_",
            "maAppCity_",
            "maDeviceIpv4_",
            "maAuthState_",
            "maFingerprintApp_",
            "maOperatorName_",
            "maDeviceIpv6_",
          };
          String info =
              "\u0000\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
              "\u0003\u1004\u0000\u0004\u1004\u0001\u0005\u1208\u0002\u0006\u0004\u0007\u0208\b" +
              "\u0004\t\u1208\u0003\n\u1208\u0004\u000b\u1208\u0005\f\u0208\r\u0208\u000e\u1208" +
              "\u0006\u000f\u1208\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AppMeta> parser = PARSER;
        if (parser == null) {
          synchronized (AppMeta.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AppMeta>(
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

  private static final AppMeta DEFAULT_INSTANCE;
  static {
    AppMeta defaultInstance = new AppMeta();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AppMeta.class, defaultInstance);
  }

  public static AppMeta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AppMeta> PARSER;

  public static Parser<AppMeta> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

