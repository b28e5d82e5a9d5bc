// Stand-in for AppMetrica's id-sync RequestConfig (not served on Maven Central).
package io.appmetrica.analytics.idsync.internal.model

class RequestConfig(@JvmField val type: String)
