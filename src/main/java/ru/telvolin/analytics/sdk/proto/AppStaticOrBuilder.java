/*
 * Read accessors for static app and device identity fields of a protobuf message, shared by the
 * message and its builder. Every field here is a string with a has-method and a bytes getter, so
 * presence is tracked for each one and callers can read text or raw UTF-8 bytes. Callers should
 * check the has-method before trusting a value, since an unset field still returns a default.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppStaticOrBuilder extends
  MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * False when the field was never set, even though getMaApplicationId still returns a value.
   */
  boolean hasMaApplicationId();

  String getMaApplicationId();

  /**
   * Returns the stored bytes without decoding them to a String.
   */
  ByteString
      getMaApplicationIdBytes();

  boolean hasMaOaid();

  String getMaOaid();

  ByteString
      getMaOaidBytes();

  boolean hasMaIfa();

  String getMaIfa();

  ByteString
      getMaIfaBytes();

  boolean hasMaGaid();

  String getMaGaid();

  ByteString
      getMaGaidBytes();

  boolean hasMaWaid();

  String getMaWaid();

  ByteString
      getMaWaidBytes();

  boolean hasMaIdfv();

  String getMaIdfv();

  ByteString
      getMaIdfvBytes();

  /**
   * Follows the same presence and bytes pattern as every other field here.
   */
  boolean hasMaFingerprintTests();

  String getMaFingerprintTests();

  ByteString
      getMaFingerprintTestsBytes();

  boolean hasMaClientVersion();

  String getMaClientVersion();

  ByteString
      getMaClientVersionBytes();

  boolean hasMaAppVersionName();

  String getMaAppVersionName();

  ByteString
      getMaAppVersionNameBytes();

  boolean hasMaAppBuildNumber();

  String getMaAppBuildNumber();

  ByteString
      getMaAppBuildNumberBytes();

  boolean hasMaAppPackageName();

  String getMaAppPackageName();

  ByteString
      getMaAppPackageNameBytes();

  boolean hasMaAppInstallationId();

  String getMaAppInstallationId();

  ByteString
      getMaAppInstallationIdBytes();

  boolean hasMaOsName();

  String getMaOsName();

  ByteString
      getMaOsNameBytes();

  boolean hasMaOsVersion();

  String getMaOsVersion();

  ByteString
      getMaOsVersionBytes();

  boolean hasMaDeviceManufacturer();

  String getMaDeviceManufacturer();

  ByteString
      getMaDeviceManufacturerBytes();

  boolean hasMaDeviceModel();

  String getMaDeviceModel();

  ByteString
      getMaDeviceModelBytes();

  boolean hasMaDeviceFirmware();

  String getMaDeviceFirmware();

  ByteString
      getMaDeviceFirmwareBytes();

  boolean hasMaBrand();

  String getMaBrand();

  ByteString
      getMaBrandBytes();

  /**
   * Redeclared from MessageLiteOrBuilder with the same meaning; it reports whether the message can
   * be built.
   */
  boolean isInitialized();
}
