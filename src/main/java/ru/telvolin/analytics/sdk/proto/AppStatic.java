
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public  final class AppStatic extends
    GeneratedMessageLite<
        AppStatic, AppStatic.Builder> implements
    AppStaticOrBuilder {
  private AppStatic() {
    maApplicationId_ = "";
    maOaid_ = "";
    maIfa_ = "";
    maGaid_ = "";
    maWaid_ = "";
    maIdfv_ = "";
    maFingerprintTests_ = "";
    maClientVersion_ = "";
    maAppVersionName_ = "";
    maAppBuildNumber_ = "";
    maAppPackageName_ = "";
    maAppInstallationId_ = "";
    maOsName_ = "";
    maOsVersion_ = "";
    maDeviceManufacturer_ = "";
    maDeviceModel_ = "";
    maDeviceFirmware_ = "";
    maBrand_ = "";
  }
  private int bitField0_;
  public static final int MA_APPLICATION_ID_FIELD_NUMBER = 1;
  private String maApplicationId_;
  @java.lang.Override
  public boolean hasMaApplicationId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public String getMaApplicationId() {
    return maApplicationId_;
  }
  @java.lang.Override
  public ByteString
      getMaApplicationIdBytes() {
    return ByteString.copyFromUtf8(maApplicationId_);
  }
  private void setMaApplicationId(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000001;
    maApplicationId_ = value;
  }
  public static final int MA_OAID_FIELD_NUMBER = 2;
  private String maOaid_;
  @java.lang.Override
  public boolean hasMaOaid() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public String getMaOaid() {
    return maOaid_;
  }
  @java.lang.Override
  public ByteString
      getMaOaidBytes() {
    return ByteString.copyFromUtf8(maOaid_);
  }
  private void setMaOaid(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000002;
    maOaid_ = value;
  }
  public static final int MA_IFA_FIELD_NUMBER = 3;
  private String maIfa_;
  @java.lang.Override
  public boolean hasMaIfa() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public String getMaIfa() {
    return maIfa_;
  }
  @java.lang.Override
  public ByteString
      getMaIfaBytes() {
    return ByteString.copyFromUtf8(maIfa_);
  }
  private void setMaIfa(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000004;
    maIfa_ = value;
  }
  public static final int MA_GAID_FIELD_NUMBER = 4;
  private String maGaid_;
  @java.lang.Override
  public boolean hasMaGaid() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @java.lang.Override
  public String getMaGaid() {
    return maGaid_;
  }
  @java.lang.Override
  public ByteString
      getMaGaidBytes() {
    return ByteString.copyFromUtf8(maGaid_);
  }
  private void setMaGaid(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000008;
    maGaid_ = value;
  }
  public static final int MA_WAID_FIELD_NUMBER = 5;
  private String maWaid_;
  @java.lang.Override
  public boolean hasMaWaid() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public String getMaWaid() {
    return maWaid_;
  }
  @java.lang.Override
  public ByteString
      getMaWaidBytes() {
    return ByteString.copyFromUtf8(maWaid_);
  }
  private void setMaWaid(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000010;
    maWaid_ = value;
  }
  public static final int MA_IDFV_FIELD_NUMBER = 6;
  private String maIdfv_;
  @java.lang.Override
  public boolean hasMaIdfv() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public String getMaIdfv() {
    return maIdfv_;
  }
  @java.lang.Override
  public ByteString
      getMaIdfvBytes() {
    return ByteString.copyFromUtf8(maIdfv_);
  }
  private void setMaIdfv(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000020;
    maIdfv_ = value;
  }
  public static final int MA_FINGERPRINT_TESTS_FIELD_NUMBER = 7;
  private String maFingerprintTests_;
  @java.lang.Override
  public boolean hasMaFingerprintTests() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @java.lang.Override
  public String getMaFingerprintTests() {
    return maFingerprintTests_;
  }
  @java.lang.Override
  public ByteString
      getMaFingerprintTestsBytes() {
    return ByteString.copyFromUtf8(maFingerprintTests_);
  }
  private void setMaFingerprintTests(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000040;
    maFingerprintTests_ = value;
  }
  public static final int MA_CLIENT_VERSION_FIELD_NUMBER = 8;
  private String maClientVersion_;
  @java.lang.Override
  public boolean hasMaClientVersion() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  @java.lang.Override
  public String getMaClientVersion() {
    return maClientVersion_;
  }
  @java.lang.Override
  public ByteString
      getMaClientVersionBytes() {
    return ByteString.copyFromUtf8(maClientVersion_);
  }
  private void setMaClientVersion(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000080;
    maClientVersion_ = value;
  }
  public static final int MA_APP_VERSION_NAME_FIELD_NUMBER = 9;
  private String maAppVersionName_;
  @java.lang.Override
  public boolean hasMaAppVersionName() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  @java.lang.Override
  public String getMaAppVersionName() {
    return maAppVersionName_;
  }
  @java.lang.Override
  public ByteString
      getMaAppVersionNameBytes() {
    return ByteString.copyFromUtf8(maAppVersionName_);
  }
  private void setMaAppVersionName(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000100;
    maAppVersionName_ = value;
  }
  public static final int MA_APP_BUILD_NUMBER_FIELD_NUMBER = 10;
  private String maAppBuildNumber_;
  @java.lang.Override
  public boolean hasMaAppBuildNumber() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  @java.lang.Override
  public String getMaAppBuildNumber() {
    return maAppBuildNumber_;
  }
  @java.lang.Override
  public ByteString
      getMaAppBuildNumberBytes() {
    return ByteString.copyFromUtf8(maAppBuildNumber_);
  }
  private void setMaAppBuildNumber(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000200;
    maAppBuildNumber_ = value;
  }
  public static final int MA_APP_PACKAGE_NAME_FIELD_NUMBER = 11;
  private String maAppPackageName_;
  @java.lang.Override
  public boolean hasMaAppPackageName() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  @java.lang.Override
  public String getMaAppPackageName() {
    return maAppPackageName_;
  }
  @java.lang.Override
  public ByteString
      getMaAppPackageNameBytes() {
    return ByteString.copyFromUtf8(maAppPackageName_);
  }
  private void setMaAppPackageName(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000400;
    maAppPackageName_ = value;
  }
  public static final int MA_APP_INSTALLATION_ID_FIELD_NUMBER = 12;
  private String maAppInstallationId_;
  @java.lang.Override
  public boolean hasMaAppInstallationId() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  @java.lang.Override
  public String getMaAppInstallationId() {
    return maAppInstallationId_;
  }
  @java.lang.Override
  public ByteString
      getMaAppInstallationIdBytes() {
    return ByteString.copyFromUtf8(maAppInstallationId_);
  }
  private void setMaAppInstallationId(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00000800;
    maAppInstallationId_ = value;
  }
  public static final int MA_OS_NAME_FIELD_NUMBER = 13;
  private String maOsName_;
  @java.lang.Override
  public boolean hasMaOsName() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  @java.lang.Override
  public String getMaOsName() {
    return maOsName_;
  }
  @java.lang.Override
  public ByteString
      getMaOsNameBytes() {
    return ByteString.copyFromUtf8(maOsName_);
  }
  private void setMaOsName(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00001000;
    maOsName_ = value;
  }
  public static final int MA_OS_VERSION_FIELD_NUMBER = 14;
  private String maOsVersion_;
  @java.lang.Override
  public boolean hasMaOsVersion() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  @java.lang.Override
  public String getMaOsVersion() {
    return maOsVersion_;
  }
  @java.lang.Override
  public ByteString
      getMaOsVersionBytes() {
    return ByteString.copyFromUtf8(maOsVersion_);
  }
  private void setMaOsVersion(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00002000;
    maOsVersion_ = value;
  }
  public static final int MA_DEVICE_MANUFACTURER_FIELD_NUMBER = 15;
  private String maDeviceManufacturer_;
  @java.lang.Override
  public boolean hasMaDeviceManufacturer() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  @java.lang.Override
  public String getMaDeviceManufacturer() {
    return maDeviceManufacturer_;
  }
  @java.lang.Override
  public ByteString
      getMaDeviceManufacturerBytes() {
    return ByteString.copyFromUtf8(maDeviceManufacturer_);
  }
  private void setMaDeviceManufacturer(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00004000;
    maDeviceManufacturer_ = value;
  }
  public static final int MA_DEVICE_MODEL_FIELD_NUMBER = 16;
  private String maDeviceModel_;
  @java.lang.Override
  public boolean hasMaDeviceModel() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  @java.lang.Override
  public String getMaDeviceModel() {
    return maDeviceModel_;
  }
  @java.lang.Override
  public ByteString
      getMaDeviceModelBytes() {
    return ByteString.copyFromUtf8(maDeviceModel_);
  }
  private void setMaDeviceModel(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00008000;
    maDeviceModel_ = value;
  }
  public static final int MA_DEVICE_FIRMWARE_FIELD_NUMBER = 17;
  private String maDeviceFirmware_;
  @java.lang.Override
  public boolean hasMaDeviceFirmware() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  @java.lang.Override
  public String getMaDeviceFirmware() {
    return maDeviceFirmware_;
  }
  @java.lang.Override
  public ByteString
      getMaDeviceFirmwareBytes() {
    return ByteString.copyFromUtf8(maDeviceFirmware_);
  }
  private void setMaDeviceFirmware(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00010000;
    maDeviceFirmware_ = value;
  }
  public static final int MA_BRAND_FIELD_NUMBER = 18;
  private String maBrand_;
  @java.lang.Override
  public boolean hasMaBrand() {
    return ((bitField0_ & 0x00020000) != 0);
  }
  @java.lang.Override
  public String getMaBrand() {
    return maBrand_;
  }
  @java.lang.Override
  public ByteString
      getMaBrandBytes() {
    return ByteString.copyFromUtf8(maBrand_);
  }
  private void setMaBrand(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  bitField0_ |= 0x00020000;
    maBrand_ = value;
  }
  public static AppStatic parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AppStatic prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AppStatic, Builder> implements
      AppStaticOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public boolean hasMaApplicationId() {
      return instance.hasMaApplicationId();
    }
    @java.lang.Override
    public String getMaApplicationId() {
      return instance.getMaApplicationId();
    }
    @java.lang.Override
    public ByteString
        getMaApplicationIdBytes() {
      return instance.getMaApplicationIdBytes();
    }
    public Builder setMaApplicationId(
        String value) {
      copyOnWrite();
      instance.setMaApplicationId(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaOaid() {
      return instance.hasMaOaid();
    }
    @java.lang.Override
    public String getMaOaid() {
      return instance.getMaOaid();
    }
    @java.lang.Override
    public ByteString
        getMaOaidBytes() {
      return instance.getMaOaidBytes();
    }
    public Builder setMaOaid(
        String value) {
      copyOnWrite();
      instance.setMaOaid(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaIfa() {
      return instance.hasMaIfa();
    }
    @java.lang.Override
    public String getMaIfa() {
      return instance.getMaIfa();
    }
    @java.lang.Override
    public ByteString
        getMaIfaBytes() {
      return instance.getMaIfaBytes();
    }
    public Builder setMaIfa(
        String value) {
      copyOnWrite();
      instance.setMaIfa(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaGaid() {
      return instance.hasMaGaid();
    }
    @java.lang.Override
    public String getMaGaid() {
      return instance.getMaGaid();
    }
    @java.lang.Override
    public ByteString
        getMaGaidBytes() {
      return instance.getMaGaidBytes();
    }
    public Builder setMaGaid(
        String value) {
      copyOnWrite();
      instance.setMaGaid(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaWaid() {
      return instance.hasMaWaid();
    }
    @java.lang.Override
    public String getMaWaid() {
      return instance.getMaWaid();
    }
    @java.lang.Override
    public ByteString
        getMaWaidBytes() {
      return instance.getMaWaidBytes();
    }
    public Builder setMaWaid(
        String value) {
      copyOnWrite();
      instance.setMaWaid(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaIdfv() {
      return instance.hasMaIdfv();
    }
    @java.lang.Override
    public String getMaIdfv() {
      return instance.getMaIdfv();
    }
    @java.lang.Override
    public ByteString
        getMaIdfvBytes() {
      return instance.getMaIdfvBytes();
    }
    public Builder setMaIdfv(
        String value) {
      copyOnWrite();
      instance.setMaIdfv(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaFingerprintTests() {
      return instance.hasMaFingerprintTests();
    }
    @java.lang.Override
    public String getMaFingerprintTests() {
      return instance.getMaFingerprintTests();
    }
    @java.lang.Override
    public ByteString
        getMaFingerprintTestsBytes() {
      return instance.getMaFingerprintTestsBytes();
    }
    public Builder setMaFingerprintTests(
        String value) {
      copyOnWrite();
      instance.setMaFingerprintTests(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaClientVersion() {
      return instance.hasMaClientVersion();
    }
    @java.lang.Override
    public String getMaClientVersion() {
      return instance.getMaClientVersion();
    }
    @java.lang.Override
    public ByteString
        getMaClientVersionBytes() {
      return instance.getMaClientVersionBytes();
    }
    public Builder setMaClientVersion(
        String value) {
      copyOnWrite();
      instance.setMaClientVersion(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaAppVersionName() {
      return instance.hasMaAppVersionName();
    }
    @java.lang.Override
    public String getMaAppVersionName() {
      return instance.getMaAppVersionName();
    }
    @java.lang.Override
    public ByteString
        getMaAppVersionNameBytes() {
      return instance.getMaAppVersionNameBytes();
    }
    public Builder setMaAppVersionName(
        String value) {
      copyOnWrite();
      instance.setMaAppVersionName(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaAppBuildNumber() {
      return instance.hasMaAppBuildNumber();
    }
    @java.lang.Override
    public String getMaAppBuildNumber() {
      return instance.getMaAppBuildNumber();
    }
    @java.lang.Override
    public ByteString
        getMaAppBuildNumberBytes() {
      return instance.getMaAppBuildNumberBytes();
    }
    public Builder setMaAppBuildNumber(
        String value) {
      copyOnWrite();
      instance.setMaAppBuildNumber(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaAppPackageName() {
      return instance.hasMaAppPackageName();
    }
    @java.lang.Override
    public String getMaAppPackageName() {
      return instance.getMaAppPackageName();
    }
    @java.lang.Override
    public ByteString
        getMaAppPackageNameBytes() {
      return instance.getMaAppPackageNameBytes();
    }
    public Builder setMaAppPackageName(
        String value) {
      copyOnWrite();
      instance.setMaAppPackageName(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaAppInstallationId() {
      return instance.hasMaAppInstallationId();
    }
    @java.lang.Override
    public String getMaAppInstallationId() {
      return instance.getMaAppInstallationId();
    }
    @java.lang.Override
    public ByteString
        getMaAppInstallationIdBytes() {
      return instance.getMaAppInstallationIdBytes();
    }
    public Builder setMaAppInstallationId(
        String value) {
      copyOnWrite();
      instance.setMaAppInstallationId(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaOsName() {
      return instance.hasMaOsName();
    }
    @java.lang.Override
    public String getMaOsName() {
      return instance.getMaOsName();
    }
    @java.lang.Override
    public ByteString
        getMaOsNameBytes() {
      return instance.getMaOsNameBytes();
    }
    public Builder setMaOsName(
        String value) {
      copyOnWrite();
      instance.setMaOsName(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaOsVersion() {
      return instance.hasMaOsVersion();
    }
    @java.lang.Override
    public String getMaOsVersion() {
      return instance.getMaOsVersion();
    }
    @java.lang.Override
    public ByteString
        getMaOsVersionBytes() {
      return instance.getMaOsVersionBytes();
    }
    public Builder setMaOsVersion(
        String value) {
      copyOnWrite();
      instance.setMaOsVersion(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaDeviceManufacturer() {
      return instance.hasMaDeviceManufacturer();
    }
    @java.lang.Override
    public String getMaDeviceManufacturer() {
      return instance.getMaDeviceManufacturer();
    }
    @java.lang.Override
    public ByteString
        getMaDeviceManufacturerBytes() {
      return instance.getMaDeviceManufacturerBytes();
    }
    public Builder setMaDeviceManufacturer(
        String value) {
      copyOnWrite();
      instance.setMaDeviceManufacturer(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaDeviceModel() {
      return instance.hasMaDeviceModel();
    }
    @java.lang.Override
    public String getMaDeviceModel() {
      return instance.getMaDeviceModel();
    }
    @java.lang.Override
    public ByteString
        getMaDeviceModelBytes() {
      return instance.getMaDeviceModelBytes();
    }
    public Builder setMaDeviceModel(
        String value) {
      copyOnWrite();
      instance.setMaDeviceModel(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaDeviceFirmware() {
      return instance.hasMaDeviceFirmware();
    }
    @java.lang.Override
    public String getMaDeviceFirmware() {
      return instance.getMaDeviceFirmware();
    }
    @java.lang.Override
    public ByteString
        getMaDeviceFirmwareBytes() {
      return instance.getMaDeviceFirmwareBytes();
    }
    public Builder setMaDeviceFirmware(
        String value) {
      copyOnWrite();
      instance.setMaDeviceFirmware(value);
      return this;
    }
    @java.lang.Override
    public boolean hasMaBrand() {
      return instance.hasMaBrand();
    }
    @java.lang.Override
    public String getMaBrand() {
      return instance.getMaBrand();
    }
    @java.lang.Override
    public ByteString
        getMaBrandBytes() {
      return instance.getMaBrandBytes();
    }
    public Builder setMaBrand(
        String value) {
      copyOnWrite();
      instance.setMaBrand(value);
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
        return new AppStatic();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "maApplicationId_",
            "maOaid_",
            "maIfa_",
            "maGaid_",
            "maWaid_",
            "maIdfv_",
            "maFingerprintTests_",
            "maClientVersion_",
            "maAppVersionName_",
            "maAppBuildNumber_",
            "maAppPackageName_",
            "maAppInstallationId_",
            "maOsName_",
            "maOsVersion_",
            "maDeviceManufacturer_",
            "maDeviceModel_",
            "maDeviceFirmware_",
            "maBrand_",
          };
          String info =
              "\u0000\u0012\u0000\u0001\u0001\u0012\u0012\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
              "\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005" +
              "\u0007\u1208\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208\u000b" +
              "\r\u1208\f\u000e\u1208\r\u000f\u1208\u000e\u0010\u1208\u000f\u0011\u1208\u0010\u0012" +
              "\u1208\u0011";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AppStatic> parser = PARSER;
        if (parser == null) {
          synchronized (AppStatic.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AppStatic>(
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

  private static final AppStatic DEFAULT_INSTANCE;
  static {
    AppStatic defaultInstance = new AppStatic();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AppStatic.class, defaultInstance);
  }

  public static AppStatic getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AppStatic> PARSER;

  public static Parser<AppStatic> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

