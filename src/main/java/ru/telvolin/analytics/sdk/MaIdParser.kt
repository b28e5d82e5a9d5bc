package ru.telvolin.analytics.sdk

import org.json.JSONObject
import request.E_2

/**
 * Parses maId from response.
 *
 * @receiver Response to get maId from.
 * @returns Contains parsed maId or null.
 */
internal fun E_2.parseMaId(): CookieMatchingResponse? {
    // A body that is not a JSON object throws JSONException, and it is not caught here.
    val json = JSONObject(g())
    // A response without a maId key gives null, not an empty id.
    return if (json.has("maId")) {
        CookieMatchingResponse(
            maId = json.getString("maId")
        )
    } else {
        null
    }
}
