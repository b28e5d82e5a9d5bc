/*
 * Builds the enriched copy of an event. It adds parameters to the content, then starts the meta
 * lookup as an async job. Unless the event is an error, it updates the web session meanwhile. It
 * then merges the session, a deeplink count and the incoming fingerprint tests into the cached
 * meta. The lookup starts before the session update so both can run at once, and its result is
 * collected later through PreCacheEnricherUtils.getOrDefault.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PreCacheEnricherImpl.enrichEvent(
    scope: CoroutineScope,
    input: InternalEvent
): InternalEvent {
    val isErrorEvent = input.mmEvent.eventType == "error"
    val isErrorOrCustomError = isErrorEvent
            || input.mmEvent.eventType == "sdk_error"
            || input.mmEvent.eventType == "custom_error"

    val isLogWithFingerprint = input.mmEvent.eventType == "log" && input.mmEvent.event == "log_fp"

    val initialContent = addParametersTo(
        input.mmEvent.contentObject,
        isErrorEvent,
        isErrorOrCustomError,
        isLogWithFingerprint
    )

    val metaJob = scope.async {
        autoDataRepositoryCache.getMeta(isErrorEvent, input.meta.appMeta.authState)
    }

    // Fingerprint tests come from the incoming event's meta and replace the cached value below;
    // fingerprintEvent is what sets them.
    val fingerprintTests = input.meta.appStatic.fingerprintTests

    val isLogOrInstallEvent = isLogOrInstall(input)

    // Error events skip the session update, so they keep the input event's own session and get no
    // deeplink count.
    val sessionData = if (isErrorEvent) {
        null
    } else {
        sessionController.updateWebSession(isLogOrInstallEvent)
    }

    val fullContentObject: HashMap<String, Any?> = initialContent

    var updatedMmEvent = input.mmEvent.copy(contentObject = fullContentObject)

    val cachedMeta = PreCacheEnricherUtils.getOrDefault(metaJob)

    // eventIndexInSession becomes messageCount, and sessionActivationsCount becomes sessionCount.
    val updatedSession: InternalMetaSession = sessionData?.let { stored ->
        InternalMetaSession(
            sessionId = stored.sessionId,
            messageCount = stored.eventIndexInSession,
            sessionCount = stored.sessionActivationsCount,
            deviceSessionCount = stored.sessionCountForDevice.toInt()
        )
    } ?: input.meta.session

    fun computeDeeplinkMessageCount(
        currentEvent: InternalMMEvent,
        storedSession: SessionData?
    ): Int? {
        // Only a deeplink event with a stored session and a String deeplink_route gets a count.
        // Every other case yields null, which still overwrites deeplinkMessageCount.
        if (currentEvent.event != "deeplink") return null
        val sessionId = storedSession?.sessionId ?: return null

        val route = currentEvent.contentObject["deeplink_route"] as? String ?: return null

        return sessionController.getWebSessionQueryItem(sessionId, route)
    }

    val deeplinkMessageCount = computeDeeplinkMessageCount(input.mmEvent, sessionData)

    val finalSession = updatedSession.copy(deeplinkMessageCount = deeplinkMessageCount)

    val updatedAppStatic = cachedMeta.appStatic.copy(
        fingerprintTests = fingerprintTests
    )

    // Only session and appStatic are replaced; all other meta fields come from the cached meta.
    val cachedMetaWithOverrides = cachedMeta.copy(
        session = finalSession,
        appStatic = updatedAppStatic
    )

    return InternalEvent(
        mmEvent = updatedMmEvent,
        meta = cachedMetaWithOverrides
    )
}

/** Install and log events are the SDK's own: they don't count as the user's events of the session. */
internal fun isLogOrInstall(event: InternalEvent): Boolean =
    event.mmEvent.eventType == "log" || event.mmEvent.eventType == "install"
