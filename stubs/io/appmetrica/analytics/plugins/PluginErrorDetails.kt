// Stand-in for AppMetrica's PluginErrorDetails (not served on Maven Central).
package io.appmetrica.analytics.plugins

class PluginErrorDetails(@JvmField val exceptionClass: String?, @JvmField val message: String?)
