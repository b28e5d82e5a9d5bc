/*
 * Maps each public Event2 variant to the InternalEvent shape the tracker sends. Custom, screen and
 * error events split their custom dimensions into an ecosystem part via filterDimensionKeys and a
 * content part. MTS events build a fixed ecosystem map from their typed fields, the e-commerce
 * variants delegate to their own converters, and anything else becomes a generic placeholder
 * event. Every content map built directly here receives the next GlobalCounter value, so each
 * mapping consumes a counter value.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/**
 * Преобразование из нашего типа в тип используемый при отправке данных через Tracker
 */
internal fun Event2.toTrackerEvent(shrinkerCfg: ShrinkerConfig): InternalEvent {
    return when (val event = this) {
        is Event2.CustomEvent -> {
            // toMutableMap returns a new map, so whatever filterDimensionKeys does to it never
            // touches the event's own customDimensions.
            val customDimensions = event.customDimensions.toMutableMap()
            val ecosystemDimensions = filterDimensionKeys(customDimensions)
            InternalEvent(
                InternalMMEvent(
                    event = event.eventName,
                    eventType = toEventType(event.eventName),
                    title = event.screenName,
                    ecosystemObject = ecosystemDimensions,
                    contentObject = HashMap<String, Any?>().apply {
                        putAll(customDimensions)
                        // The counter is written after putAll, so a custom dimension named
                        // ma_global_counter is overwritten by the counter value.
                        put("ma_global_counter", GlobalCounter.next())
                    }
                )
            )
        }

        is Event2.ScreenEvent -> {
            val customDimensions = event.customDimensions.toMutableMap()
            val ecosystemDimensions = filterDimensionKeys(customDimensions)
            // Same shape as the custom branch, except that the event type is always screenview
            // instead of being derived from the name.
            InternalEvent(
                InternalMMEvent(
                    event = event.eventName,
                    eventType = "screenview",
                    title = event.screenName,
                    ecosystemObject = ecosystemDimensions,
                    contentObject = HashMap<String, Any?>().apply {
                        putAll(customDimensions)
                        put("ma_global_counter", GlobalCounter.next())
                    }
                )
            )
        }

        is Event2.ErrorEvent -> {
            val customDimensions = event.customDimensions.toMutableMap()
            val ecosystemDimensions = filterDimensionKeys(customDimensions)
            val throwable = event.throwable
            val errMsg = event.errMsg
            // Message followed by the stack trace; empty if writing the trace fails
            val errorText =
                if (throwable != null || !errMsg.isNullOrEmpty()) {
                    val stringWriter = StringWriter()
                    if (!errMsg.isNullOrEmpty()) stringWriter.append(errMsg)
                    val printWriter = PrintWriter(stringWriter)
                    // An exception while printing the trace is caught here, and the writer is
                    // still closed on the next step because close sits outside runCatching.
                    val result = runCatching {
                        throwable?.printStackTrace(printWriter)
                        printWriter.flush()
                        stringWriter.buffer?.toString()
                    }.getOrNull()
                    printWriter.close()
                    result ?: ""
                } else {
                    ""
                }
            // take keeps the first stacktraceLength characters: with a limit of 1000, a
            // 4000-character text keeps the message and the top of the trace and drops the rest,
            // while a shorter text is kept whole; a negative limit makes take throw
            // IllegalArgumentException.
            val stackTrace = errorText.take(shrinkerCfg.stacktraceLength)

            // Error events are always sent under the fixed name error_tracking with type
            // custom_error.
            InternalEvent(
                InternalMMEvent(
                    event = "error_tracking",
                    eventType = "custom_error",
                    title = event.screenName,
                    stackTrace = stackTrace,
                    ecosystemObject = ecosystemDimensions,
                    contentObject = HashMap<String, Any?>().apply {
                        putAll(customDimensions)
                        put("ma_global_counter", GlobalCounter.next())
                    }
                )
            )
        }

        is Event2.MtsEvent -> {
            val name: String
            val eventType: String
            // Screen names are handled here directly, so toEventNameString only receives
            // non-screen names from this branch.
            if (event.eventName is EName.Screen) {
                name = "scrn"
                eventType = "screenview"
            } else {
                name = event.eventName.toEventNameString()
                eventType = "event"
            }
            // Keys put unconditionally appear even when their value is null; the let-guarded keys
            // are left out entirely when the field or its wrapped value is null.
            val ecosystemDimensions = HashMap<String, Any?>().apply {
                put("ClientID", event.clientId)
                put("mclientID", event.mClientId)
                put("TimeStamp", event.timeStamp)
                put("ScreenName", event.screenName)
                put("EventName", event.eventName.value)
                put("EventLabel", event.eventLabel)
                put("EventCategory", event.eventCategory)
                put("InteractionType", event.interactionType.value)
                put("EventAction", event.eventAction.value)
                put("TouchPoint", event.touchPoint.value)
                put("SessionID", event.sessionId)
                put("HitID", event.hitId)
                put("ProjectName", event.projectName)
                put("AppTheme", event.appTheme.value)
                put("Region", event.region)
                put("CurrentTariff", event.currentTariff.value)
                put("UserAuth", event.userAuth.value)
                event.eventContent?.let { put("EventContent", it) }
                event.eventContext?.let { put("EventContext", it) }
                event.eventValue?.let { put("EventValue", it.toInt()) }
                event.buttonLocation.value?.let { put("ButtonLocation", it) }
                event.appsflyerID?.let { put("AppsFlyerID", it) }
                event.grClientId?.let { put("GRClientID", it) }
                put("UserID", event.userId)
                event.grId?.let { put("GRID", it) }
                event.aId?.let { put("AdvertID", it) }
                event.dId?.let { put("DeviceID", it) }
                event.filterName?.let { put("FilterName", it) }
                event.productName?.let { put("ProductName", it) }
                event.productId?.let { put("ProductId", it) }
                event.funnelName?.let { put("funnelName", it) }
                event.funnelStep?.let { put("funnelStep", it) }
                event.formId?.let { put("FormID", it) }
                event.formOrderId?.let { put("FormOrderId", it) }
                event.multiAccountType.value?.let { put("MultiAccountType", it) }
                event.accountType.value?.let { put("AccountType", it) }
                event.bannerName?.let { put("BannerName", it) }
                event.bannerId?.let { put("BannerId", it) }
                event.abName?.let { put("abName", it) }
                event.abVariant?.let { put("abVariant", it) }
                event.paymentType.value?.let { put("PaymentType", it) }
                event.deliveryType.value?.let { put("DeliveryType", it) }
                event.eventPosition?.let { put("EventPosition", it) }
                event.eventProductPromoLabel.value?.let { put("EventProductPromoLabel", it) }
                event.eventProductAvailable.value?.let { put("EventProductAvailability", it) }
                event.eventProductDeliveryTerms.value?.let {
                    put(
                        "EventProductDeliveryTerms",
                        it
                    )
                }
                event.eco.value?.let { put("Eco", it) }
                event.profileType?.let { put("ProfileType", it) }
                event.productCategory.value?.let { put("ProductCategory", it) }
            }

            InternalEvent(
                InternalMMEvent(
                    event = name,
                    eventType = eventType,
                    title = event.screenName,
                    ecosystemObject = ecosystemDimensions,
                    contentObject = HashMap<String, Any?>().apply {
                        // Unlike the other branches, customDimensions go into the content map
                        // unfiltered, and none of them are copied into the ecosystem map.
                        putAll(event.customDimensions)
                        put("ma_global_counter", GlobalCounter.next())
                    }
                )
            )
        }

        is Event2.EcommerceGA4Event -> {
            // The e-commerce variants receive shrinkerCfg and build their InternalEvent in their
            // own converters; no counter is added at this level.
            event.toGa4Event(shrinkerCfg)
        }

        is Event2.EcommerceGA4EventV2 -> {
            event.toGa4EventV2(shrinkerCfg)
        }

        is Event2.EcommerceUAEvent -> {
            event.toEventPayload(shrinkerCfg)
        }

        is Event2.EcommerceUAEventV2 -> {
            event.toEventPayloadV2(shrinkerCfg)
        }

        else -> {
            Logger.v(
                "MTSA_TRACKER",
                "Unsupported Event2:${event::class.java.simpleName}"
            )
            // The placeholder carries only the unsupported class name and the counter and passes
            // no title or ecosystem object, so an unknown subtype still yields an event instead of
            // failing.
            val customDimensions = hashMapOf<String, Any?>(
                "unsupported_event_type" to event::class.java.simpleName,
            )
            InternalEvent(
                InternalMMEvent(
                    event = "event",
                    eventType = "event",
                    contentObject = customDimensions.apply {
                        put("ma_global_counter", GlobalCounter.next())
                    }
                )
            )
        }
    }
}

/**
 * Screen maps to scrn and Custom to its own value; any other subtype is logged and also falls back
 * to its value, so an unknown name never throws here.
 */
internal fun EName.toEventNameString(): String = when (this) {
    is EName.Screen -> "scrn"
    is EName.Custom -> value
    else -> {
        Logger.v(
            "MTSA_TRACKER",
            "Unsupported Event2.EName:${this::class.java.simpleName}"
        )
        value
    }
}
