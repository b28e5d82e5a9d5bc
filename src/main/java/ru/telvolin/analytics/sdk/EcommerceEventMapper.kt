/*
 * Turns a UA-style ecommerce event into an InternalEvent. toUaMap builds nested hash maps, one per
 * non-null action, with the ActionField, Product and Promotion mappers. cropMap then gets that
 * map, the eventNameLength limit and a fresh tooLongParams map, and the result goes under
 * "ecommerce" next to the event name. The two entry points differ only in where extra parameters
 * go. Null fields are skipped throughout, so missing data gives a missing key, not a null value.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.ActionField
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUA
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Product
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Promotion

/**
 * Event data holds "event", "ecommerce" and every non-null entry of parameters. The content object
 * holds only the too-long map.
 */
internal fun Event2.EcommerceUAEvent.toEventPayload(shrinkerCfg: ShrinkerConfig): InternalEvent {
    // This same map instance is placed in contentObject below, so whatever cropMap puts into it is
    // sent with the event.
    val tooLongParams = hashMapOf<String, Int>()
    val crop = ecommerceUA.toUaMap().cropMap(tooLongParams, shrinkerCfg.eventNameLength)
    val param: HashMap<String, Any?> = hashMapOf(
        "event" to eventName.value,
        "ecommerce" to crop
    )

    // These are put after the built values, so a parameter keyed "event" or "ecommerce" replaces
    // them. Null values are dropped and so cannot erase them.
    parameters?.forEach { (key, value) ->
        if (value != null) {
            param[key] = value
        }
    }
    // eventType is the fixed "ecommerce_ua" in both entry points.
    return InternalEvent(
        InternalMMEvent(
            event = eventName.value,
            eventType = "ecommerce_ua",
            eventData = param,
            contentObject = hashMapOf<String, Any?>("too_long_data_params" to tooLongParams)
        )
    )
}

/**
 * Same ecommerce map as toEventPayload, but only ecommerceParameters join the event data, while
 * customParameters go into the content object.
 */
internal fun Event2.EcommerceUAEventV2.toEventPayloadV2(shrinkerCfg: ShrinkerConfig): InternalEvent {
    val tooLongParams = hashMapOf<String, Int>()
    val ecommerceMap = ecommerceUA.toUaMap().cropMap(tooLongParams, shrinkerCfg.eventNameLength)
    val param: HashMap<String, Any?> = hashMapOf(
        "event" to eventName.value,
        "ecommerce" to ecommerceMap
    )

    // Same overwrite rule as in toEventPayload: non-null entries keyed "event" or "ecommerce"
    // replace the built values.
    ecommerceParameters?.forEach { (key, value) ->
        if (value != null) {
            param[key] = value
        }
    }

    val data = hashMapOf<String, Any?>()
    // A null customParameters leaves the content object holding only the too-long map.
    data.putAll(customParameters ?: mapOf())
    // Set after the copy, so a custom parameter named "too_long_data_params" is always replaced by
    // the crop record.
    data["too_long_data_params"] = tooLongParams

    return InternalEvent(
        InternalMMEvent(
            event = eventName.value,
            eventType = "ecommerce_ua",
            eventData = param,
            contentObject = data
        )
    )
}

/**
 * Each action key is added only when that action is non-null. Inside it, "actionField" and
 * "products" appear only when present, so an action with neither becomes an empty map.
 */
internal fun EcommerceUA.toUaMap(): HashMap<String, Any> {
    return hashMapOf<String, Any>().also { eventMap ->
        currencyCode?.let { eventMap["currencyCode"] = it }

        purchase?.let { purchase ->
            eventMap["purchase"] = hashMapOf<String, Any>().apply {

                purchase.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                // Products are copied into an ArrayList, so the nested value is a
                // java.util.ArrayList of product maps in the original order.
                purchase.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        // The key is snake_case "checkout_option", unlike the camelCase field name; the other
        // action keys match their field names.
        checkoutOption?.let { checkoutOption ->
            eventMap["checkout_option"] = hashMapOf<String, Any>().apply {
                checkoutOption.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                checkoutOption.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        checkout?.let { checkout ->
            eventMap["checkout"] = hashMapOf<String, Any>().apply {
                checkout.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                checkout.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        add?.let { add ->
            eventMap["add"] = hashMapOf<String, Any>().apply {
                add.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                add.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        refund?.let { refund ->
            eventMap["refund"] = hashMapOf<String, Any>().apply {
                refund.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                refund.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        remove?.let { remove ->
            eventMap["remove"] = hashMapOf<String, Any>().apply {
                remove.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                remove.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        detail?.let { detail ->
            eventMap["detail"] = hashMapOf<String, Any>().apply {
                detail.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                detail.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        click?.let { click ->
            eventMap["click"] = hashMapOf<String, Any>().apply {
                click.actionField?.let {
                    put("actionField", it.toActionFieldMap())
                }
                click.products?.let { products ->
                    put("products", ArrayList(products.map {
                        it.toProductMap()
                    }))
                }
            }
        }

        // promotions is read without a null check, so a present promoClick always gets a
        // "promotions" list, which may be empty.
        promoClick?.let { promoClick ->
            eventMap["promoClick"] = hashMapOf<String, Any>().apply {
                put(
                    "promotions",
                    ArrayList(promoClick.promotions.map { it.toPromotionMap() })
                )
            }
        }

        promoView?.let { promoView ->
            eventMap["promoView"] = hashMapOf<String, Any>().apply {
                put(
                    "promotions",
                    ArrayList(promoView.promotions.map { it.toPromotionMap() })
                )
            }
        }

        // Unlike the other actions, impressions becomes a bare list of product maps, not a map. No
        // actionField is read, and the key is omitted when products is null.
        impressions?.let {
            val map = it.products?.map { product ->
                product.toProductMap()
            }
            if (map != null) {
                eventMap["impressions"] = map
            }
        }
    }
}

/**
 * Fixed fields go in first, then the non-null extra parameters. An extra key such as "id"
 * therefore overwrites the fixed field of that name.
 */
internal fun ActionField.toActionFieldMap(): HashMap<String, Any> {
    return hashMapOf<String, Any>().apply {
        id?.let { put("id", it) }
        affiliation?.let { put("affiliation", it) }
        revenue?.let { put("revenue", it) }
        tax?.let { put("tax", it) }
        shipping?.let { put("shipping", it) }
        coupon?.let { put("coupon", it) }
        step?.let { put("step", it) }
        option?.let { put("option", it) }
        list?.let { put("list", it) }
        parameters?.forEach { (key, value) ->
            if (value != null) {
                put(key, value)
            }
        }
    }
}

/**
 * Same order as ActionField: the ten fixed fields first, then non-null extra parameters, which win
 * on a key clash, for example a "price" parameter replacing the price field.
 */
internal fun Product.toProductMap(): HashMap<String, Any> {
    return hashMapOf<String, Any>().apply {
        id?.let { put("id", it) }
        name?.let { put("name", it) }
        price?.let { put("price", it) }
        brand?.let { put("brand", it) }
        category?.let { put("category", it) }
        variant?.let { put("variant", it) }
        quantity?.let { put("quantity", it) }
        coupon?.let { put("coupon", it) }
        list?.let { put("list", it) }
        position?.let { put("position", it) }
        parameters?.forEach { (key, value) ->
            if (value != null) {
                put(key, value)
            }
        }
    }
}

/**
 * Promotions carry only these four optional fields and take no extra parameters.
 */
internal fun Promotion.toPromotionMap(): HashMap<String, Any> {
    return hashMapOf<String, Any>().apply {
        id?.let { put("id", it) }
        name?.let { put("name", it) }
        creative?.let { put("creative", it) }
        position?.let { put("position", it) }
    }
}
