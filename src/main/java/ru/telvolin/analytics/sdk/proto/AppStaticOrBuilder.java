package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.j_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.n0_2;

/**
 * Every field here has its own has method, so each identifier's presence is tracked separately
 * from its value.
 */
public interface AppStaticOrBuilder extends
  n0_2 {

  @Override
  m0_2 getDefaultInstanceForType();

  /**
   * Call the has method first, because an unset string field reads as its default and can't be
   * told apart from one explicitly set to that value.
   */
  boolean hasMaApplicationId();

  String getMaApplicationId();

  j_2
      getMaApplicationIdBytes();

  boolean hasMaOaid();

  String getMaOaid();

  j_2
      getMaOaidBytes();

  boolean hasMaIfa();

  String getMaIfa();

  j_2
      getMaIfaBytes();

  boolean hasMaGaid();

  String getMaGaid();

  j_2
      getMaGaidBytes();

  boolean hasMaWaid();

  String getMaWaid();

  j_2
      getMaWaidBytes();

  boolean hasMaIdfv();

  String getMaIdfv();

  j_2
      getMaIdfvBytes();

  boolean hasMaFingerprintTests();

  String getMaFingerprintTests();

  j_2
      getMaFingerprintTestsBytes();

  boolean hasMaClientVersion();

  String getMaClientVersion();

  j_2
      getMaClientVersionBytes();

  boolean hasMaAppVersionName();

  String getMaAppVersionName();

  j_2
      getMaAppVersionNameBytes();

  boolean hasMaAppBuildNumber();

  String getMaAppBuildNumber();

  j_2
      getMaAppBuildNumberBytes();

  boolean hasMaAppPackageName();

  String getMaAppPackageName();

  j_2
      getMaAppPackageNameBytes();

  boolean hasMaAppInstallationId();

  String getMaAppInstallationId();

  j_2
      getMaAppInstallationIdBytes();

  boolean hasMaOsName();

  String getMaOsName();

  j_2
      getMaOsNameBytes();

  boolean hasMaOsVersion();

  String getMaOsVersion();

  j_2
      getMaOsVersionBytes();

  boolean hasMaDeviceManufacturer();

  String getMaDeviceManufacturer();

  j_2
      getMaDeviceManufacturerBytes();

  boolean hasMaDeviceModel();

  String getMaDeviceModel();

  j_2
      getMaDeviceModelBytes();

  boolean hasMaDeviceFirmware();

  String getMaDeviceFirmware();

  j_2
      getMaDeviceFirmwareBytes();

  boolean hasMaBrand();

  String getMaBrand();

  j_2
      getMaBrandBytes();

  /**
   * Reports whether all required fields of the message are set.
   */
  boolean isInitialized();
}
