/*
 * Read accessors for app metadata fields of a protobuf message, implemented by both the message
 * and its builder. Each string field has a second getter that returns its raw UTF-8 bytes.
 * Has-methods exist only for some fields, so only those can tell unset from default.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppMetaOrBuilder extends
  MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * With no has-method, an unset launch id reads the same as an explicit 0.
   */
  long getMaLaunchId();

  int getMaAttempt();

  /**
   * Lets a caller tell an unset mnc from one set to 0, which getMaMnc alone cannot.
   */
  boolean hasMaMnc();

  int getMaMnc();

  boolean hasMaMcc();

  int getMaMcc();

  boolean hasMaConnectionType();

  String getMaConnectionType();

  ByteString
      getMaConnectionTypeBytes();

  int getMaMcCacheLimit();

  String getMaInteractionType();

  ByteString
      getMaInteractionTypeBytes();

  int getMaMaxMc();

  boolean hasMaCountryIso();

  String getMaCountryIso();

  ByteString
      getMaCountryIsoBytes();

  boolean hasMaAppCity();

  String getMaAppCity();

  ByteString
      getMaAppCityBytes();

  boolean hasMaDeviceIpv4();

  String getMaDeviceIpv4();

  ByteString
      getMaDeviceIpv4Bytes();

  /**
   * No presence check exists for auth state, so an unset value reads as the protobuf default.
   */
  String getMaAuthState();

  ByteString
      getMaAuthStateBytes();

  String getMaFingerprintApp();

  ByteString
      getMaFingerprintAppBytes();

  boolean hasMaOperatorName();

  String getMaOperatorName();

  ByteString
      getMaOperatorNameBytes();

  boolean hasMaDeviceIpv6();

  String getMaDeviceIpv6();

  ByteString
      getMaDeviceIpv6Bytes();

  boolean isInitialized();
}
