// Stand-in for AppMetrica's billing reporter (not served on Maven Central): a reports a product.
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.ProductInfo

class j_2 {
    val reported = ArrayList<ProductInfo>()

    companion object {
        @JvmStatic
        fun a(reporter: j_2, product: ProductInfo) {
            reporter.reported += product
        }
    }
}
