/*
 * Plain holders for GA4 e-commerce data: an event-level object with its items, a per-item record,
 * and the fixed set of GA4 event names. Every amount, quantity and index is a nullable String, so
 * no number format is enforced here.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4

/** GA4 e-commerce data of one event. */
class EcommerceGA4(
    val transactionId: String? = null, val affiliation: String? = null, val value: String? = null,
    val currency: String? = null, val tax: String? = null, val shipping: String? = null,
    val shippingTier: String? = null, val paymentType: String? = null, val coupon: String? = null,
    val itemListName: String? = null, val itemListId: String? = null, val creativeName: String? = null,
    val creativeSlot: String? = null, val promotionId: String? = null, val promotionName: String? = null,
    val parameters: Map<String, Any?>? = null, val items: List<EcommerceGA4Item> = emptyList(),
)

/**
 * itemId and itemName have no default and must be passed, though either may be null; customData
 * carries extra per-item keys.
 */
class EcommerceGA4Item(
    val itemId: String?, val itemName: String?, val itemListName: String? = null, val itemListId: String? = null,
    val index: String? = null, val itemBrand: String? = null, val itemCategory: String? = null,
    val itemCategory2: String? = null, val itemCategory3: String? = null, val itemCategory4: String? = null,
    val itemCategory5: String? = null, val itemVariant: String? = null, val affiliation: String? = null,
    val discount: String? = null, val coupon: String? = null, val price: String? = null,
    val currency: String? = null, val quantity: String? = null, val locationId: String? = null,
    val creativeName: String? = null, val creativeSlot: String? = null, val promotionId: String? = null,
    val promotionName: String? = null, val customData: Map<String, Any?>? = null,
)

/**
 * Each name is a class, not an object, so every use builds a new instance and two instances are
 * never equal; compare value or check the subclass with is.
 */
sealed class EcommerceGA4Name(val value: String) {
    /**
     * Each subclass fixes value to the snake_case GA4 event name.
     */
    class ViewItemList : EcommerceGA4Name("view_item_list")
    class ViewItem : EcommerceGA4Name("view_item")
    class SelectItem : EcommerceGA4Name("select_item")
    class SelectPromotion : EcommerceGA4Name("select_promotion")
    class ViewPromotion : EcommerceGA4Name("view_promotion")
    class ViewCart : EcommerceGA4Name("view_cart")
    class AddToCart : EcommerceGA4Name("add_to_cart")
    class RemoveFromCart : EcommerceGA4Name("remove_from_cart")
    class AddToWishlist : EcommerceGA4Name("add_to_wishlist")
    class BeginCheckout : EcommerceGA4Name("begin_checkout")
    class AddShippingInfo : EcommerceGA4Name("add_shipping_info")
    class AddPaymentInfo : EcommerceGA4Name("add_payment_info")
    class Purchase : EcommerceGA4Name("purchase")
    class Refund : EcommerceGA4Name("refund")
}
