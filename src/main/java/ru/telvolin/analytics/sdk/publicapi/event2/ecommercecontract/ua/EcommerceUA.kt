/*
 * Models the e-commerce block of an analytics event. EcommerceUA holds an optional currency code
 * and at most one section per action, and each section stays null when unused. The action sections
 * share ActionSection's pair of an optional ActionField and a product list. The promotion sections
 * carry Promotion lists, and impressions carry only products. EcommerceUAName gives the string
 * each action goes under. Prices, revenue and quantities are all strings, so whoever builds the
 * objects decides their formatting.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua

/** Universal-Analytics e-commerce data: the currency and one section per action. */
class EcommerceUA(
    val currencyCode: String? = null,
    val purchase: Purchase? = null,
    val checkoutOption: CheckoutOption? = null,
    val checkout: Checkout? = null,
    val add: Add? = null,
    val refund: Refund? = null,
    val remove: Remove? = null,
    val detail: Detail? = null,
    val click: Click? = null,
    val promoClick: PromoClick? = null,
    val promoView: PromoView? = null,
    val impressions: Impressions? = null,
)

/**
 * Each subclass is a plain class with no equals of its own, so two instances of the same name are
 * never equal. Compare them by class or by value instead.
 */
sealed class EcommerceUAName(val value: String) {
    class Detail : EcommerceUAName("detail")
    class Add : EcommerceUAName("add")
    class Refund : EcommerceUAName("refund")
    class Remove : EcommerceUAName("remove")
    class Impressions : EcommerceUAName("impressions")
    class CheckoutOption : EcommerceUAName("checkout_option")
    class Click : EcommerceUAName("click")
    class PromoClick : EcommerceUAName("promo_click")
    class Checkout : EcommerceUAName("checkout")
    class PromoView : EcommerceUAName("promo_view")
    class Purchase : EcommerceUAName("purchase")
}

/**
 * Every field may be null. parameters carries extra keys beyond the named ones, and its values may
 * be null too.
 */
class ActionField(
    val id: String? = null, val affiliation: String? = null, val revenue: String? = null, val tax: String? = null,
    val shipping: String? = null, val coupon: String? = null, val step: String? = null, val option: String? = null,
    val list: String? = null, val parameters: Map<String, Any?>? = null,
)

/**
 * Only id and name are required; every other field is an optional string.
 */
class Product(
    val id: String, val name: String, val price: String? = null, val brand: String? = null,
    val category: String? = null, val variant: String? = null, val quantity: String? = null,
    val coupon: String? = null, val list: String? = null, val position: String? = null,
    val parameters: Map<String, Any?>? = null,
)

class Promotion(val id: String, val name: String, val position: String? = null, val creative: String? = null)

/** A section with an action field and products; the sections below differ only by name. */
open class ActionSection(val actionField: ActionField?, val products: List<Product>?)
/**
 * A subclass only fixes which EcommerceUA field the section fits; all its data live in the base
 * class.
 */
class Purchase(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class CheckoutOption(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Checkout(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Add(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Refund(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Remove(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Detail(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)
class Click(actionField: ActionField?, products: List<Product>?) : ActionSection(actionField, products)

class PromoClick(val promotions: List<Promotion>)
class PromoView(val promotions: List<Promotion>)
class Impressions(val products: List<Product>)
