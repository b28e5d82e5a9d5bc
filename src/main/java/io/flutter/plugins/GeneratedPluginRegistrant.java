/*
 * Adds every plugin to the engine's plugin registry at startup; @Keep stops code shrinking from
 * removing this class.
 */
package io.flutter.plugins;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the Flutter plugins this app carries with the engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    // add attaches each plugin to the engine, so InAppClickPlugin opens its channel and registers
    // its click callback during this call.
    flutterEngine.getPlugins().add(new vk.auth.PluginBinding());
    flutterEngine.getPlugins().add(new unnamed.KeepScreenOnPlugin());
    flutterEngine.getPlugins().add(new app.deeplink.MtsAnalyticsPlugin());
    flutterEngine.getPlugins().add(new app.tasks2.IxreNiaPlugin());
    flutterEngine.getPlugins().add(new inapp.InAppClickPlugin());
    flutterEngine.getPlugins().add(new shared.LogForwarder());
  }
}
