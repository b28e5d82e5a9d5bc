package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.j_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.n0_2;

/**
 * Read-only accessors for app meta. Fields with a has method track presence, while the others just
 * return their default when unset.
 */
public interface AppMetaOrBuilder extends
  n0_2 {

  @Override
  m0_2 getDefaultInstanceForType();

  long getMaLaunchId();

  int getMaAttempt();

  /**
   * Check hasMaMnc before trusting getMaMnc, because an unset field still reads as its default
   * value.
   */
  boolean hasMaMnc();

  int getMaMnc();

  boolean hasMaMcc();

  int getMaMcc();

  boolean hasMaConnectionType();

  String getMaConnectionType();

  j_2
      getMaConnectionTypeBytes();

  int getMaMcCacheLimit();

  String getMaInteractionType();

  j_2
      getMaInteractionTypeBytes();

  int getMaMaxMc();

  boolean hasMaCountryIso();

  String getMaCountryIso();

  j_2
      getMaCountryIsoBytes();

  boolean hasMaAppCity();

  String getMaAppCity();

  j_2
      getMaAppCityBytes();

  boolean hasMaDeviceIpv4();

  String getMaDeviceIpv4();

  j_2
      getMaDeviceIpv4Bytes();

  String getMaAuthState();

  j_2
      getMaAuthStateBytes();

  String getMaFingerprintApp();

  j_2
      getMaFingerprintAppBytes();

  boolean hasMaOperatorName();

  String getMaOperatorName();

  j_2
      getMaOperatorNameBytes();

  boolean hasMaDeviceIpv6();

  String getMaDeviceIpv6();

  j_2
      getMaDeviceIpv6Bytes();

  /**
   * Reports whether all required fields of the message are set.
   */
  boolean isInitialized();
}
