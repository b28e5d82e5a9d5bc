/*
 * Public event shapes of the first model that an app passes in: plain custom, screen and error
 * events plus the wide dimension-contract event. Each subclass is a bare holder with defaults, so
 * callers name only the fields they need; none holds logic or overrides equals.
 */
package ru.telvolin.analytics.sdk.publicapi.event

import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DimensionValue

/** The first event model, kept for apps that still track through it. */
@Deprecated("Use Event2")
sealed class Event {
    /**
     * Screen name defaults to empty and dimensions to an empty map, so only the event name is
     * required.
     */
    class CustomEvent(val eventName: String, val screenName: String = "", val customDimensions: Map<String, Any?> = emptyMap()) : Event()

    /**
     * The default event name "scrn" is the same string that EName.Screen carries.
     */
    class ScreenEvent(val screenName: String, val customDimensions: Map<String, Any?> = emptyMap(), val eventName: String = "scrn") : Event()

    /**
     * Both the message and the throwable may be null; nothing here checks that either is set.
     */
    class ErrorEvent(
        val errMsg: String?,
        val throwable: Throwable? = null,
        val screenName: String = "",
        val customDimensions: Map<String, Any?> = emptyMap(),
    ) : Event()

    /**
     * Only eventName is required; every string dimension defaults to null and every DimensionValue
     * field to a freshly built DimensionValue(), one per instance. DimensionValue comes from the
     * event2 package, so both models share that type.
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
    ) : Event()
}
