// Stand-in for AppMetrica's billing ProductInfo (not served on Maven Central).
package io.appmetrica.analytics.billinginterface.internal

class ProductInfo(@JvmField val sku: String)
