package ru.telvolin.analytics.sdk

import org.json.JSONObject
import okhttp3.ResponseBody

/**
 * Parses maId from response.
 *
 * @receiver Response to get maId from.
 * @returns Contains parsed maId or null.
 */
internal fun ResponseBody.parseMaId(): CookieMatchingResponse? {
    // A body that is not a JSON object throws JSONException, and it is not caught here.
    val json = JSONObject(string())
    // A response without a maId key gives null, not an empty id.
    return if (json.has("maId")) {
        CookieMatchingResponse(
            maId = json.getString("maId")
        )
    } else {
        null
    }
}
