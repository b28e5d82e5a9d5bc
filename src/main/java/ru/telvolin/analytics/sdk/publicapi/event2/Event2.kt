/*
 * Current public event shapes: custom, screen and error events keyed by title and contentObject,
 * the wide dimension-contract event, and Universal Analytics and GA4 e-commerce events in two
 * forms each. The screenName and customDimensions names of the first model stay readable as
 * getters that forward to the new fields.
 */
package ru.telvolin.analytics.sdk.publicapi.event2

import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Name
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUA
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUAName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DimensionValue
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/** The events an app tracks: custom, screen, error, the dimension contract, and e-commerce. */
sealed class Event2 {
    /** [title] is the screen the event happened on, [contentObject] its parameters. */
    class CustomEvent(val eventName: String, val title: String = "", val contentObject: Map<String, Any?> = emptyMap()) : Event2() {
        /**
         * Computed on each read with no backing field, so it always equals title.
         */
        val screenName get() = title
        val customDimensions get() = contentObject
    }

    /**
     * eventName defaults to "scrn", the same string as in the first model's ScreenEvent.
     */
    class ScreenEvent(val title: String, val contentObject: Map<String, Any?> = emptyMap(), val eventName: String = "scrn") : Event2() {
        val screenName get() = title
        val customDimensions get() = contentObject
    }

    /** [errMsg] and the trace of [throwable], if any, make the reported stack trace. */
    class ErrorEvent(
        val errMsg: String?,
        val throwable: Throwable? = null,
        val title: String = "",
        val contentObject: Map<String, Any?> = emptyMap(),
    ) : Event2() {
        /**
         * Same forwarding getters as in CustomEvent and ScreenEvent.
         */
        val screenName get() = title
        val customDimensions get() = contentObject
    }

    /**
     * Same field set and defaults as the first model's MtsEvent, but eventName is the EName of the
     * event2 package.
     */
    class MtsEvent(
        val eventName: EName,
        val screenName: String = "",
        val customDimensions: Map<String, Any?> = emptyMap(),
        val clientId: String? = null, val mClientId: String? = null, val timeStamp: String? = null,
        val eventLabel: String? = null, val eventCategory: String? = null,
        val interactionType: DimensionValue = DimensionValue(), val eventAction: DimensionValue = DimensionValue(),
        val touchPoint: DimensionValue = DimensionValue(), val sessionId: String? = null, val hitId: String? = null,
        val projectName: String? = null, val appTheme: DimensionValue = DimensionValue(), val region: String? = null,
        val currentTariff: DimensionValue = DimensionValue(), val userAuth: DimensionValue = DimensionValue(),
        val eventContent: String? = null, val eventContext: String? = null, val eventValue: Number? = null,
        val buttonLocation: DimensionValue = DimensionValue(), val appsflyerID: String? = null,
        val grClientId: String? = null, val userId: String? = null, val grId: String? = null,
        val aId: String? = null, val dId: String? = null, val filterName: String? = null,
        val productName: String? = null, val productId: String? = null, val funnelName: String? = null,
        val funnelStep: String? = null, val formId: String? = null, val formOrderId: String? = null,
        val multiAccountType: DimensionValue = DimensionValue(), val accountType: DimensionValue = DimensionValue(),
        val bannerName: String? = null, val bannerId: String? = null, val abName: String? = null,
        val abVariant: String? = null, val paymentType: DimensionValue = DimensionValue(),
        val deliveryType: DimensionValue = DimensionValue(), val eventPosition: String? = null,
        val eventProductPromoLabel: DimensionValue = DimensionValue(),
        val eventProductAvailable: DimensionValue = DimensionValue(),
        val eventProductDeliveryTerms: DimensionValue = DimensionValue(), val eco: DimensionValue = DimensionValue(),
        val profileType: String? = null, val productCategory: DimensionValue = DimensionValue(),
    ) : Event2()

    /**
     * One nullable map, null by default, carries every extra parameter; the V2 form below splits
     * it in two.
     */
    class EcommerceUAEvent(val eventName: EcommerceUAName, val ecommerceUA: EcommerceUA, val parameters: Map<String, Any?>? = null) : Event2()

    /**
     * Splits extras into ecommerce and custom maps, both null by default; customParameters takes
     * non-null values only, unlike ecommerceParameters.
     */
    class EcommerceUAEventV2(
        val eventName: EcommerceUAName,
        val ecommerceUA: EcommerceUA,
        val ecommerceParameters: Map<String, Any?>? = null,
        val customParameters: Map<String, Any>? = null,
    ) : Event2()

    /**
     * Extra GA4 data goes only through EcommerceGA4.parameters and each item's customData.
     */
    class EcommerceGA4Event(val eventName: EcommerceGA4Name, val ecommerceGA4: EcommerceGA4) : Event2()

    /**
     * Adds a separate custom map, null by default, whose values may be null.
     */
    class EcommerceGA4EventV2(
        val eventName: EcommerceGA4Name,
        val ecommerceGA4: EcommerceGA4,
        val customParameters: Map<String, Any?>? = null,
    ) : Event2()
}
