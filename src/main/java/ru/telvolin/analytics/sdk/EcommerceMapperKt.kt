/*
 * Flattens a GA4 e-commerce model into plain string-keyed maps and wraps it as an internal event
 * of type ecommerce_ga4. Both converters run toParamMap first, then pass the result through
 * cropMap with a fresh map and the configured event name length; that map is then sent as
 * too_long_data_params. The event name appears twice: as the event itself and inside eventData,
 * next to the ecommerce map. The V2 variant also carries the caller's custom parameters in
 * contentObject.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4

/**
 * Пераўтварае цалкам падрыхтаваную модэль, [Event2.EcommerceGA4Event], да нашай унутранай [EventPayload] з дадатковым адлюстраваннем у Map.
 */
internal fun Event2.EcommerceGA4Event.toGa4Event(shrinkerCfg: ShrinkerConfig): InternalEvent {
    // Filled by cropMap and sent unchanged under too_long_data_params, so each event gets its own
    // fresh instance.
    val cropMap = hashMapOf<String, Int>()
    val paramsMap = ecommerceGA4
        .toParamMap()
        .cropMap(cropMap, shrinkerCfg.eventNameLength)

    return InternalEvent(
        InternalMMEvent(
            event = eventName.value,
            eventType = "ecommerce_ga4",
            eventData =
            hashMapOf(
                "event" to eventName.value,
                "ecommerce" to paramsMap
            ),
            contentObject = hashMapOf("too_long_data_params" to cropMap)
        )
    )
}

/**
 * Пераўтварае цалкам падрыхтаваную модэль, [Event2.EcommerceGA4EventV2], да нашай унутранай [EventPayload] з дадатковым адлюстраваннем у Map.
 */
internal fun Event2.EcommerceGA4EventV2.toGa4EventV2(shrinkerCfg: ShrinkerConfig): InternalEvent {
    val cropMap = hashMapOf<String, Int>()
    val paramsMap = ecommerceGA4
        .toParamMap()
        .cropMap(cropMap, shrinkerCfg.eventNameLength)

    // Custom parameters go in first, so the too_long_data_params entry written next replaces any
    // custom key with the same name.
    val eventAttrs = hashMapOf<String, Any?>()
    // A null customParameters leaves only the too_long_data_params entry.
    customParameters?.let {
        eventAttrs.putAll(it)
    }
    eventAttrs["too_long_data_params"] = cropMap

    return InternalEvent(
        InternalMMEvent(
            event = eventName.value,
            eventType = "ecommerce_ga4",
            eventData =
            hashMapOf(
                "event" to eventName.value,
                "ecommerce" to paramsMap
            ),
            contentObject = eventAttrs
        )
    )
}

/**
 * Пераўтварае класы ў Map з простымі тыпамі
 */
internal fun EcommerceGA4.toParamMap(): HashMap<String, Any> {
    // Only non-null fields become entries, so an absent field is missing from the map rather than
    // stored as null; keys use GA4 snake_case names.
    val params = hashMapOf<String, Any>()

    transactionId?.let {
        params["transaction_id"] = it
    }
    affiliation?.let {
        params["affiliation"] = it
    }
    value?.let {
        params["value"] = it
    }
    currency?.let {
        params["currency"] = it
    }
    tax?.let {
        params["tax"] = it
    }
    shipping?.let {
        params["shipping"] = it
    }
    shippingTier?.let {
        params["shipping_tier"] = it
    }
    paymentType?.let {
        params["payment_type"] = it
    }
    coupon?.let {
        params["coupon"] = it
    }
    itemListName?.let {
        params["item_list_name"] = it
    }
    itemListId?.let {
        params["item_list_id"] = it
    }
    creativeName?.let {
        params["creative_name"] = it
    }
    creativeSlot?.let {
        params["creative_slot"] = it
    }
    promotionId?.let {
        params["promotion_id"] = it
    }
    promotionName?.let {
        params["promotion_name"] = it
    }

    // Замяняем Item на HashMap<String, Any>
    params["items"] = items.map { item ->
        val result = hashMapOf<String, Any>()
        // Each item is converted the same way into its own map, and items is always set, as an
        // empty list when there are none.
        item.itemId?.let {
            result["item_id"] = it
        }
        item.itemName?.let {
            result["item_name"] = it
        }
        item.affiliation?.let {
            result["affiliation"] = it
        }
        item.coupon?.let {
            result["coupon"] = it
        }
        item.discount?.let {
            result["discount"] = it
        }
        item.index?.let {
            result["index"] = it
        }
        item.itemBrand?.let {
            result["item_brand"] = it
        }
        item.itemCategory?.let {
            result["item_category"] = it
        }
        item.itemCategory2?.let {
            result["item_category2"] = it
        }
        item.itemCategory3?.let {
            result["item_category3"] = it
        }
        item.itemCategory4?.let {
            result["item_category4"] = it
        }
        item.itemCategory5?.let {
            result["item_category5"] = it
        }
        item.itemListId?.let {
            result["item_list_id"] = it
        }
        item.itemListName?.let {
            result["item_list_name"] = it
        }
        item.itemVariant?.let {
            result["item_variant"] = it
        }
        item.locationId?.let {
            result["location_id"] = it
        }
        item.price?.let {
            result["price"] = it
        }
        item.quantity?.let {
            result["quantity"] = it
        }
        item.promotionId?.let {
            result["promotion_id"] = it
        }
        item.promotionName?.let {
            result["promotion_name"] = it
        }
        item.creativeName?.let {
            result["creative_name"] = it
        }
        item.creativeSlot?.let {
            result["creative_slot"] = it
        }
        item.currency?.let {
            result["currency"] = it
        }
        // Custom item data is added after the fixed fields and skips null values, so a key such as
        // price here replaces the item's price field.
        item.customData?.forEach {
            if (it.value != null) {
                result[it.key] = it.value!!
            }
        }

        return@map result
    }
    // Top-level parameters follow the same rule: they are applied last, null values are skipped,
    // and a key such as currency overrides the currency field.
    parameters?.forEach {
        if (it.value != null) {
            params[it.key] = it.value!!
        }
    }

    return params
}
