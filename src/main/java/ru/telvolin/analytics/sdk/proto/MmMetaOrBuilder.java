
/*
 * Read-only view shared by MmMeta and its Builder: three strings, each also readable as UTF-8
 * bytes, one long, and three nested messages with presence checks.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MmMetaOrBuilder extends
    MessageLiteOrBuilder {

  String getMaClientId();
  ByteString
      getMaClientIdBytes();

  long getMaR();

  String getMaSr();
  ByteString
      getMaSrBytes();

  String getMaLanguage();
  ByteString
      getMaLanguageBytes();

  boolean hasMetaSession();
  MetaSession getMetaSession();

  boolean hasAppMeta();
  AppMeta getAppMeta();

  boolean hasAppStatic();
  AppStatic getAppStatic();
}
