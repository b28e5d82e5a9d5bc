/*
 * Converts analytics events between in-memory objects and protobuf messages. Outgoing,
 * toListMessageRequest turns each EmitterEvent's InternalEvent into a MessageRequest through
 * toMessageRequestBuilder. That builder copies meta fields one by one and encodes the property
 * maps: event data goes through the depth-limited recursive encoder, while content and ecosystem
 * objects go through a flat encoder that writes nested maps and lists as JSON text. Incoming,
 * parseMessageRequest decodes bytes, and fromMessageRequest rebuilds an InternalEvent, with
 * fromMapField turning each MapField back into a HashMap. The round trip loses types: Int returns
 * as Long, Float as Double, and JSON-stored values stay strings.
 */
package ru.telvolin.analytics.sdk

import com.google.protobuf.InvalidProtocolBufferException

import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.proto.AppMeta
import ru.telvolin.analytics.sdk.proto.AppStatic
import ru.telvolin.analytics.sdk.proto.ListMapsField
import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.MessageRequest
import ru.telvolin.analytics.sdk.proto.MetaSession
import ru.telvolin.analytics.sdk.proto.MmEvent
import ru.telvolin.analytics.sdk.proto.MmMeta
import ru.telvolin.analytics.sdk.proto.NullValue
import ru.telvolin.analytics.sdk.proto.Value

// Nested maps and lists of maps stay structured while depth remains; otherwise they are stored as JSON strings.
private fun toMapFieldBuilderWithDepth(map: Map<String, Any?>, depth: Int): MapField.Builder {
    val mapField = MapField.newBuilder()

    // With the depth 5 used for event data, the top call has 4 left, a nested map is encoded with
    // depth 4 and so on. So four nested levels below the top stay structured, and maps at the
    // fifth level become JSON strings.
    val deeperDepth = depth - 1

    for ((propKey, propValue) in map) {
        when (propValue) {
            null -> {
                // Explicit nulls are kept as a NULL_VALUE entry rather than dropped, so the key
                // survives and fromMapField restores it as null.
                mapField.putMapOfValues(propKey, Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build())
            }

            is String -> {
                mapField.putMapOfValues(propKey, toStringValue(propValue))
            }

            is Number -> {
                // Int and Long share the long slot, and Float and Double share the double slot.
                // Any other Number subtype, such as Short or BigDecimal, falls to the else branch
                // and is stored as JSON text.
                when (propValue) {
                    is Long -> {
                        mapField.putMapOfValues(propKey, Value.newBuilder().setLongValue(propValue.toLong()).build())
                    }

                    is Int -> {
                        mapField.putMapOfValues(propKey, Value.newBuilder().setLongValue(propValue.toLong()).build())
                    }

                    is Double -> {
                        mapField.putMapOfValues(
                            propKey, Value.newBuilder().setDoubleValue(propValue.toDouble()).build()
                        )
                    }

                    is Float -> {
                        mapField.putMapOfValues(
                            propKey, Value.newBuilder().setDoubleValue(propValue.toDouble()).build()
                        )
                    }

                    else -> mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                }
            }

            is Boolean -> {
                mapField.putMapOfValues(propKey, Value.newBuilder().setBoolValue(propValue).build())
            }

            is Map<*, *> -> {
                if (deeperDepth > 0) {
                    // Only a map that passes the HashMap cast stays structured. A failed cast
                    // yields null and the elvis below stores JSON instead. putMapOfValues returns
                    // the builder, so the elvis fires only on a failed cast.
                    runCatching { propValue as HashMap<String, Any?> }.getOrNull()?.let {
                        mapField.putMapOfValues(
                            propKey,
                            Value.newBuilder().setMapOfValues(toMapFieldBuilderWithDepth(it, deeperDepth)).build()
                        )
                    } ?: mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                } else {
                    mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                }
            }

            is List<*> -> {
                if (deeperDepth > 0) {
                    runCatching { propValue as List<*> }.getOrNull()?.let { list ->
                        var index = 0
                        // Every element must cast to Map. A non-map or null element throws,
                        // runCatching turns that into null, and return@let null sends the whole
                        // list to the JSON branch, so one bad element turns the entire list into a
                        // string. The cast on the enclosing let cannot fail, since the branch
                        // already matched List. An empty list gives an empty ListMapsField.
                        val listBuilder = runCatching {
                            list.fold(ListMapsField.newBuilder()) { builder, element ->
                                builder.addMapFieldsList(
                                    index++, toMapFieldBuilderWithDepth(
                                        (element as Map<String, Any?>), deeperDepth
                                    )
                                )
                            }
                        }.getOrNull() ?: return@let null
                        mapField.putMapOfValues(propKey, Value.newBuilder().setMapOfValuesList(listBuilder).build())
                    } ?: mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                } else {
                    mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                }
            }

            else -> mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
        }
    }
    return mapField
}

/**
 * Reverses the MapField encoding, picking the Kotlin value from whichever Value case is set. JSON
 * strings written by the encoders are not parsed back.
 */
private fun fromMapField(mapField: MapField): HashMap<String, Any?> {
    return HashMap(mapField.mapOfValuesMap.mapValues {
        when {
            it.value.hasNullValue() -> null
            it.value.hasStringValue() -> {
                it.value.stringValue
            }

            it.value.hasLongValue() -> it.value.longValue
            it.value.hasBoolValue() -> it.value.boolValue
            it.value.hasDoubleValue() -> it.value.doubleValue
            // A nested map that fails to decode is logged and stored as null under its key,
            // instead of aborting the whole map.
            it.value.hasMapOfValues() -> runCatching {
                fromMapField(it.value.mapOfValues)
            }.onFailure { error ->
                Logger.v("MTSA_EMITTER", "Failed to restore to Map:$error")
            }.getOrNull()

            // A Value with none of the checked cases set reaches the else branch and is stored as
            // Unit, not null.
            it.value.hasMapOfValuesList() -> runCatching {
                it.value.mapOfValuesList.mapFieldsListList.map { mapField -> fromMapField(mapField) }
            }.onFailure { error ->
                Logger.v("MTSA_EMITTER", "Failed to restore to ListMap:$error")
            }.getOrNull()

            else -> Unit
        }
    })
}

private fun toStringValue(value: String): Value {
    return Value.newBuilder().setStringValue(value).build()
}

/**
 * Returns a new list where each event is a copy with attemptNumber one higher. No timestamp field
 * is changed.
 */
fun List<EmitterEvent>.shiftTimestamps(): ArrayList<EmitterEvent> {
    return mapTo(ArrayList(size)) { it.copy(attemptNumber = it.attemptNumber + 1) }
}

/**
 * Builds one MessageRequest per event in list order, then logs the result. An empty list yields a
 * request with no messages.
 */
fun List<EmitterEvent>.toListMessageRequest(): ListMessageRequest {
    return ListMessageRequest.newBuilder().apply {
        this@toListMessageRequest.forEach {
            addMessageRequest(it.event.toMessageRequestBuilder())
        }
    }.build().also {
        Logger.v("MTSA_EMITTER", "Internal to proto request:$it")
    }
}

/**
 * Bytes that are not a valid MessageRequest encoding make parseFrom throw
 * InvalidProtocolBufferException, declared here for Java callers.
 */
@Throws(InvalidProtocolBufferException::class)
fun ByteArray.parseMessageRequest(): MessageRequest = MessageRequest.parseFrom(this)

fun InternalEvent.toMessageRequestBuilder(): MessageRequest.Builder {
    val mmEvent = mmEvent
    val meta = meta
    return MessageRequest.newBuilder().setMmMeta(
        MmMeta.newBuilder().setMaR(meta.timestamp)
            .setMaClientId(meta.clientId)
            .setMetaSession(
                MetaSession.newBuilder().setMaSid(meta.session.sessionId)
                    .setMaMc(meta.session.messageCount)
                    .setMaSc(meta.session.sessionCount)
                    .setMaDevSc(meta.session.deviceSessionCount).apply {
                        // The deeplink count is written as decimal text only when it is non-null
                        // and positive: 3 becomes "3", while null or 0 leave the field unset.
                        meta.session.deeplinkMessageCount?.let {
                            if (it > 0) setMaDeeplinkMc(it.toString())
                        }
                    }).setMaSr(meta.screenResolution)
            .setMaLanguage(meta.language)
            .setAppMeta(
                AppMeta.newBuilder().setMaAttempt(meta.appMeta.attempt)
                    .setMaAppCity(meta.appMeta.appCity)
                    .setMaAuthState(meta.appMeta.authState)
                    .setMaConnectionType(meta.appMeta.connectionType)
                    .setMaCountryIso(meta.appMeta.countryIso)
                    .setMaDeviceIpv4(meta.appMeta.deviceIpv4)
                    .setMaDeviceIpv6(meta.appMeta.deviceIpv6)
                    .setMaFingerprintApp(meta.appMeta.fingerprintApp)
                    .setMaInteractionType(meta.appMeta.interactionType)
                    .setMaLaunchId(meta.appMeta.launchId)
                    .setMaMaxMc(meta.appMeta.maxMc)
                    .setMaOperatorName(meta.appMeta.operatorName)
                    .setMaMcc(meta.appMeta.mcc)
                    .setMaMnc(meta.appMeta.mnc)
                    .setMaMcCacheLimit(meta.appMeta.mcCacheLimit)
                    .build()
            )
            .setAppStatic(AppStatic.newBuilder().setMaClientVersion(meta.appStatic.clientVersion)
                .setMaAppBuildNumber(meta.appStatic.appBuildNumber)
                .setMaAppInstallationId(meta.appStatic.appInstallationId)
                .setMaAppPackageName(meta.appStatic.appPackageName)
                .setMaAppVersionName(meta.appStatic.appVersionName)
                .setMaApplicationId(meta.appStatic.applicationId).setMaBrand(meta.appStatic.brand)
                .setMaDeviceManufacturer(meta.appStatic.deviceManufacturer)
                .setMaDeviceModel(meta.appStatic.deviceModel)
                .setMaDeviceFirmware(meta.appStatic.deviceFirmware)
                .setMaFingerprintTests(meta.appStatic.fingerprintTests)
                .setMaGaid(meta.appStatic.gaid)
                .setMaIdfv(meta.appStatic.idfv)
                .setMaIfa(meta.appStatic.ifa)
                .setMaOaid(meta.appStatic.oaid)
                .setMaOsName(meta.appStatic.osName)
                .setMaOsVersion(meta.appStatic.osVersion)
                .setMaWaid(meta.appStatic.waid)
            )
    ).setMmEvent(
        MmEvent.newBuilder().setMaEvent(mmEvent.event).setMaEventType(mmEvent.eventType)
            .setMaTimestamp(mmEvent.timestamp).setMaTitle(mmEvent.title)
            .setMaCrossLink(mmEvent.crossLink).setStackTrace(mmEvent.stackTrace).apply {
                // The crash cause is copied only for the event types "error" and "custom_error".
                // For other types the field stays at its proto default, even if crashCause holds a
                // value.
                if (mmEvent.eventType == "error" || mmEvent.eventType == "custom_error") setMaCrashCause(
                    mmEvent.crashCause
                )
            }.setContentObject(mmEvent.contentObject.toMapFieldBuilder())
            .setMaEcosystemObject(mmEvent.ecosystemObject.toMapFieldBuilder())
            .setMaEventData(toMapFieldBuilderWithDepth(mmEvent.eventData, 5))
    )
}

/**
 * Uses the same scalar and null handling as toMapFieldBuilderWithDepth but never recurses: each
 * nested Map or List is stored as a JSON string, so fromMapField returns it as a string.
 */
private fun HashMap<String, Any?>.toMapFieldBuilder(): MapField.Builder {
    val mapField = MapField.newBuilder()

    for ((propKey, propValue) in this) {
        when (propValue) {
            null -> {
                mapField.putMapOfValues(propKey, Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build())
            }

            is String -> {
                mapField.putMapOfValues(propKey, toStringValue(propValue))
            }

            is Number -> {
                when (propValue) {
                    is Long -> {
                        mapField.putMapOfValues(propKey, Value.newBuilder().setLongValue(propValue.toLong()).build())
                    }

                    is Int -> {
                        mapField.putMapOfValues(propKey, Value.newBuilder().setLongValue(propValue.toLong()).build())
                    }

                    is Double -> {
                        mapField.putMapOfValues(
                            propKey, Value.newBuilder().setDoubleValue(propValue.toDouble()).build()
                        )
                    }

                    is Float -> {
                        mapField.putMapOfValues(
                            propKey, Value.newBuilder().setDoubleValue(propValue.toDouble()).build()
                        )
                    }

                    else -> mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
                }
            }

            is Boolean -> {
                mapField.putMapOfValues(propKey, Value.newBuilder().setBoolValue(propValue).build())
            }

            is Map<*, *> -> {
                mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
            }

            is List<*> -> {
                mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
            }

            else -> mapField.putMapOfValues(propKey, toStringValue(JsonSerializer.toJsonString(propValue)))
        }
    }
    return mapField
}

/**
 * Constructor arguments here are positional, so their order must match each class's parameter
 * order. Swapping two same-typed fields would still compile. maCrashCause is read whatever the
 * event type.
 */
fun MessageRequest.fromMessageRequest(): InternalEvent {
    val mmEvent = mmEvent
    return InternalEvent(
        InternalMMEvent(
            mmEvent.maTimestamp,
            mmEvent.maEvent,
            mmEvent.maEventType,
            mmEvent.maTitle,
            mmEvent.maCrossLink,
            mmEvent.stackTrace,
            mmEvent.maCrashCause,
            fromMapField(mmEvent.maEventData),
            fromMapField(mmEvent.maEcosystemObject),
            fromMapField(mmEvent.contentObject)
        ), mmMeta.run {
            InternalMeta(
                maClientId, maR, maSr, maLanguage,
                metaSession.run {
                    // toIntOrNull turns "3" back into 3 and gives null for text that is not an
                    // integer, which pairs with the encoder leaving the field unset for null or
                    // zero counts.
                    InternalMetaSession(
                        maSid, maMc, maSc, maDevSc, maDeeplinkMc.toIntOrNull()
                    )
                },
                appMeta.run {
                    InternalAppMeta(
                        maFingerprintApp, maAttempt, maInteractionType, maConnectionType, maAppCity,
                        maCountryIso, maOperatorName, maDeviceIpv6, maMcc, maMnc, maMcCacheLimit,
                        maMaxMc, maAuthState, maDeviceIpv4, maLaunchId
                    )
                },
                appStatic.run {
                    InternalAppStatic(
                        maIfa, maGaid, maOaid, maWaid, maIdfv, maFingerprintTests,
                        maDeviceManufacturer, maDeviceModel, maOsName, maOsVersion,
                        maApplicationId, maAppPackageName, maAppVersionName, maAppInstallationId,
                        maAppBuildNumber, maClientVersion, maDeviceFirmware, maBrand
                    )
                },
            )
        }
    )
}
