/*
 * Turns public analytics events into InternalEvent values that wrap an InternalMMEvent, choosing
 * its name, type and two maps by subtype. For CustomEvent, ErrorEvent and ScreenEvent the
 * ecosystem map comes from filterDimensionKeys over a copy of the custom dimensions. MtsEvent
 * instead builds that map from its own fields. Every branch fills the content map with the custom
 * dimensions plus one fresh GlobalCounter value, so each conversion consumes a counter value.
 * Event2 input goes to its own toTrackerEvent with the session's shrinker config.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Преобразует события публичного API во внутренние события трекера.
 */
class EventMapperImpl(
    private val configProvider: SessionSource
) : EventConverter {

    override fun convertEvent(event: Event): InternalEvent {
        // The session is fetched on every call, but among the Event branches only ErrorEvent uses
        // this config, to cap the stack trace length.
        val shrinkerConfig = configProvider.getSession().shrinkerCfg
        return when (event) {
            is Event.CustomEvent -> {
                // The copy gives filterDimensionKeys a mutable map of its own. The content map
                // below is filled from that same copy after the call, so it sees the copy as the
                // call left it.
                val customDimensions = event.customDimensions.toMutableMap()
                val mobileDimensions = customDimensions.let { filterDimensionKeys(it) }
                val metrics = HashMap<String, Any?>()
                metrics.putAll(customDimensions)
                // Set after putAll, so a caller-supplied ma_global_counter dimension is
                // overwritten by the counter value.
                metrics["ma_global_counter"] = GlobalCounter.next()
                InternalEvent(
                    InternalMMEvent(
                        event = event.eventName,
                        title = event.screenName,
                        eventType = toEventType(event.eventName),
                        ecosystemObject = mobileDimensions,
                        contentObject = metrics
                    )
                )
            }

            is Event.ErrorEvent -> {
                val customDimensions = event.customDimensions.toMutableMap()
                val mobileDimensions = customDimensions.let { filterDimensionKeys(it) }
                // A missing message and trace become an empty string. take then keeps at most
                // stacktraceLength characters, for example 300 of a 2,000-character trace when the
                // limit is 300, and throws on a negative limit.
                val errorText = (generateErrorMessage(event.throwable, event.errMsg) ?: "")
                    .take(shrinkerConfig.stacktraceLength)
                val metrics = HashMap<String, Any?>()
                metrics.putAll(customDimensions)
                metrics["ma_global_counter"] = GlobalCounter.next()
                InternalEvent(
                    InternalMMEvent(
                        event = "error_tracking",
                        title = event.screenName,
                        eventType = "custom_error",
                        ecosystemObject = mobileDimensions,
                        stackTrace = errorText,
                        contentObject = metrics
                    )
                )
            }

            is Event.ScreenEvent -> {
                // Same map handling as CustomEvent, but the type is fixed to screenview instead of
                // being derived from the event name.
                val customDimensions = event.customDimensions.toMutableMap()
                val mobileDimensions = customDimensions.let { filterDimensionKeys(it) }
                val metrics = HashMap<String, Any?>()
                metrics.putAll(customDimensions)
                metrics["ma_global_counter"] = GlobalCounter.next()
                InternalEvent(
                    InternalMMEvent(
                        event = event.eventName,
                        title = event.screenName,
                        eventType = "screenview",
                        ecosystemObject = mobileDimensions,
                        contentObject = metrics
                    )
                )
            }

            is Event.MtsEvent -> {
                // A Screen name gives event scrn with type screenview. A Custom name whose value
                // is buy gives event buy with type event.
                val categoryEvent = when (val eName = event.eventName) {
                    is EName.Screen -> "scrn"
                    is EName.Custom -> eName.value
                }
                val name = when (event.eventName) {
                    is EName.Screen -> "screenview"
                    is EName.Custom -> "event"
                }
                // Unlike the other branches, the custom dimensions enter the content map
                // unfiltered, and the counter again overwrites any key of the same name.
                val parameters = HashMap<String, Any?>()
                parameters.putAll(event.customDimensions)
                parameters += "ma_global_counter" to GlobalCounter.next()


                // Keys up to Region, and UserID, are written unconditionally, so they exist even
                // when null. Every other key is added only when its value, or the wrapper's
                // .value, is non-null.
                val mobileDimension = HashMap<String, Any?>()

                with(event) {
                    mobileDimension["ClientID"] = clientId
                    mobileDimension["mclientID"] = mClientId
                    mobileDimension["TimeStamp"] = timeStamp
                    mobileDimension["ScreenName"] = screenName
                    mobileDimension["EventName"] = eventName.value
                    mobileDimension["EventLabel"] = eventLabel
                    mobileDimension["EventCategory"] = eventCategory
                    mobileDimension["InteractionType"] = interactionType.value
                    mobileDimension["EventAction"] = eventAction.value
                    mobileDimension["TouchPoint"] = touchPoint.value
                    mobileDimension["SessionID"] = sessionId
                    mobileDimension["HitID"] = hitId
                    mobileDimension["ProjectName"] = projectName
                    mobileDimension["CurrentTariff"] = currentTariff.value
                    mobileDimension["AppTheme"] = appTheme.value
                    mobileDimension["Region"] = region

                    eventContent?.also { mobileDimension["EventContent"] = it }
                    eventContext?.also { mobileDimension["EventContext"] = it }
                    // Stored as the result of toInt(), not as the original value.
                    eventValue?.also { mobileDimension["EventValue"] = it.toInt() }
                    buttonLocation.value?.also { mobileDimension["ButtonLocation"] = it }
                    appsflyerID?.also { mobileDimension["AppsFlyerID"] = it }
                    mobileDimension["UserID"] = userId
                    grClientId?.also { mobileDimension["GRClientID"] = it }
                    grId?.also { mobileDimension["GRID"] = it }
                    aId?.also { mobileDimension["AdvertID"] = it }
                    dId?.also { mobileDimension["DeviceID"] = it }
                    userAuth.value?.also { mobileDimension["UserAuth"] = it }
                    filterName?.also { mobileDimension["FilterName"] = it }
                    productName?.also { mobileDimension["ProductName"] = it }
                    productId?.also { mobileDimension["ProductId"] = it }
                    // Keys are emitted exactly as written, including lower-camel funnelName,
                    // funnelStep, abName and abVariant next to capitalised keys.
                    funnelName?.also { mobileDimension["funnelName"] = it }
                    funnelStep?.also { mobileDimension["funnelStep"] = it }
                    formId?.also { mobileDimension["FormID"] = it }
                    formOrderId?.also { mobileDimension["FormOrderId"] = it }
                    multiAccountType.value?.also { mobileDimension["MultiAccountType"] = it }
                    accountType.value?.also { mobileDimension["AccountType"] = it }
                    bannerName?.also { mobileDimension["BannerName"] = it }
                    bannerId?.also { mobileDimension["BannerId"] = it }
                    abName?.also { mobileDimension["abName"] = it }
                    abVariant?.also { mobileDimension["abVariant"] = it }
                    paymentType.value?.also { mobileDimension["PaymentType"] = it }
                    deliveryType.value?.also { mobileDimension["DeliveryType"] = it }
                    eventPosition?.also { mobileDimension["EventPosition"] = it }
                    eventProductPromoLabel.value?.also {
                        mobileDimension["EventProductPromoLabel"] = it
                    }
                    eventProductAvailable.value?.also {
                        // The property eventProductAvailable is sent under the key
                        // EventProductAvailability.
                        mobileDimension["EventProductAvailability"] = it
                    }
                    eventProductDeliveryTerms.value?.also {
                        mobileDimension["EventProductDeliveryTerms"] = it
                    }
                    eco.value?.also { mobileDimension["Eco"] = it }
                    profileType?.also { mobileDimension["ProfileType"] = it }
                    productCategory.value?.also { mobileDimension["ProductCategory"] = it }
                }


                InternalEvent(
                    InternalMMEvent(
                        event = categoryEvent,
                        title = event.screenName,
                        eventType = name,
                        ecosystemObject = mobileDimension,
                        contentObject = parameters
                    )
                )
            }
        }
    }


    override fun convertEvent(event: Event2): InternalEvent {
        // The session is read on each call, so a changed shrinker config applies from the next
        // event on.
        return event.toTrackerEvent(configProvider.getSession().shrinkerCfg)
    }

    // Сообщение об ошибке и стек исключения; null, если нет ни того ни другого или запись не удалась
    private fun generateErrorMessage(throwable: Throwable?, errMsg: String?): String? {
        if (throwable == null && (errMsg.isNullOrEmpty())) return null

        val writer = StringWriter()
        if (!errMsg.isNullOrEmpty()) {
            // The message comes first, and the trace is printed straight after it with no
            // separator, so boom is followed directly by the exception's first trace line.
            writer.append(errMsg)
        }
        val printWriter = PrintWriter(writer)
        var result: String?
        try {
            throwable?.printStackTrace(printWriter)
            // Flushed so everything written through printWriter is in writer before its buffer is
            // read.
            printWriter.flush()
            result = writer.buffer?.toString()
        } catch (e: Throwable) {
            // Any failure while printing, including an Error, yields null, which convertEvent
            // turns into an empty stack trace.
            result = null
        }
        printWriter.close()

        return result
    }
}
