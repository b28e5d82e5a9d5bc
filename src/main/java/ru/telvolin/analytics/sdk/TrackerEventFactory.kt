/*
 * Builds the InternalEvent values the SDK emits itself: install, short link, fingerprint,
 * cross-platform, cross-auth and deeplink events. Each method fills a content map and wraps it in
 * an InternalMMEvent with a fixed event name and type. It adds meta only when the event carries
 * fingerprint tests or an auth state. Every type is "install" or "log", so isLogOrInstall treats
 * all of these as SDK events rather than user events.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri

object TrackerEventFactory {
    fun installEvent(installations: List<InstallationInfo>?): InternalEvent {
        val content = HashMap<String, Any?>().apply {
            // A null installations list is stored as a null value under "installations". Otherwise
            // each entry becomes a map keyed by field names.
            put("installations", installations?.map { inst ->
                mapOf(
                    "install_store" to inst.store.displayName,
                    "install_referrer" to inst.installReferrer,
                    "referrer_click_timestamp_seconds" to inst.refClickTsSec,
                    "referrer_click_timestamp_server_seconds" to inst.refClickTsServerSec,
                    "install_begin_timestamp_seconds" to inst.installBeginTsSec,
                    "install_begin_timestamp_server_seconds" to inst.installBeginTsServerSec,
                    "install_version" to inst.installVersion,
                    "google_play_instant" to inst.googlePlayInstant,
                    "hms_grc_country_code" to inst.hmsGrsCountryCode
                )
            }?.toList())
            // Each call to GlobalCounter.next() consumes a counter value, so building an event
            // advances the counter even if the event is never sent.
            put("ma_global_counter", GlobalCounter.next())
        }
        val mmEvent = InternalMMEvent(
            event = "install",
            eventType = "install",
            contentObject = content
        )
        return InternalEvent(
            mmEvent = mmEvent
        )
    }

    /**
     * This is the only factory event whose content gets no ma_global_counter.
     */
    fun shortLinkEvent(shortLink: String): InternalEvent {
        val content = HashMap<String, Any?>().apply {
            put("shortlink_url", shortLink)
        }
        val mmEvent = InternalMMEvent(
            event = "shortlink",
            eventType = "log",
            contentObject = content
        )
        return InternalEvent(
            mmEvent = mmEvent
        )
    }

    fun fingerprintEvent(fingerprint: Fingerprint): InternalEvent {
        val content = HashMap<String, Any?>().apply {
            // The hash goes into the content, while the test itself goes into meta.appStatic,
            // where enrichEvent keeps it over the cached value.
            put("fingerprint_app_sep", fingerprint.fingerprintTestHash)
            put("ma_global_counter", GlobalCounter.next())
        }
        // Event "log_fp" with type "log" is the pair enrichEvent flags as a log with fingerprint.
        val mmEvent = InternalMMEvent(
            event = "log_fp",
            eventType = "log",
            contentObject = content
        )
        val meta = InternalMeta(
            appStatic = InternalAppStatic(
                fingerprintTests = fingerprint.fingerprintTest
            )
        )
        return InternalEvent(
            mmEvent = mmEvent,
            meta = meta
        )
    }

    fun crossPlatformEvent(url: String): InternalEvent {
        val content = HashMap<String, Any?>().apply {
            put("ma_global_counter", GlobalCounter.next())
        }
        val mmEvent = InternalMMEvent(
            event = "cross_platform",
            eventType = "log",
            contentObject = content,
            crossLink = url
        )
        return InternalEvent(
            mmEvent = mmEvent
        )
    }

    fun crossAuthEvent(state: String, url: String?): InternalEvent {
        val content = HashMap<String, Any?>().apply {
            put("ma_global_counter", GlobalCounter.next())
        }
        val mmEvent = InternalMMEvent(
            event = "cross_auth",
            eventType = "log",
            contentObject = content,
            crossLink = url ?: ""
        )
        // enrichEvent passes this authState to the cached meta lookup.
        val meta = InternalMeta(
            appMeta = InternalAppMeta(
                authState = state
            )
        )
        return InternalEvent(
            mmEvent = mmEvent,
            meta = meta
        )
    }

    fun deeplinkEvent(uri: Uri, params: Map<String, Any?>?): InternalEvent? {
        // If stripping fails or yields a blank string, the method returns null before any counter
        // value is consumed.
        val cleanUriResult = stripQuery(uri)
        val cleanUriString = cleanUriResult.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?: return null

        // Caller params are copied in first, so the fixed keys set below override any params with
        // the same names.
        val enhanced = HashMap<String, Any?>(params?.toMutableMap() ?: mutableMapOf()).apply {
            // enrichEvent reads this route to look up the session's deeplinkMessageCount.
            this["deeplink_route"] = cleanUriString
            runCatching {
                val referrer = mutableMapOf<String, Any>()
                // For example, "?referrer=a" gives {"referrer": "a"}, and "?referrer=a&referrer=b"
                // gives {"referrer": ["a", "b"]}. With no referrer or an exception,
                // deeplink_referrer is left out.
                val values: List<String>? = uri.getQueryParameters("referrer")
                if (!values.isNullOrEmpty()) {
                    referrer["referrer"] =
                        if (values.size == 1) values.first() else values
                }
                referrer.takeIf { it.isNotEmpty() }
            }.getOrNull()?.also { this["deeplink_referrer"] = it }
            // Parsed query params are stored only when parsing succeeds; on failure the key is
            // left out.
            parseQueryParams(uri).getOrNull()?.also { this["deeplink_params"] = it }
            put("ma_global_counter", GlobalCounter.next())
        }
        val mmEvent = InternalMMEvent(
            event = "deeplink",
            eventType = "log",
            contentObject = enhanced
        )
        return InternalEvent(
            mmEvent = mmEvent
        )
    }
}
