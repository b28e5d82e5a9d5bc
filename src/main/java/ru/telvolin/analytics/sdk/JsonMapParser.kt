package ru.telvolin.analytics.sdk

import okhttp3.ResponseBody
import org.json.JSONObject

internal object JsonMapParser {
    /**
     * Throws unless the JSON has a string "location" and an object "params".
     */
    @JvmStatic
    fun parseParams(string: String): EventPayload =
        toMap(3, JSONObject(string)).let { event ->
            EventPayload(event["location"] as String, event["params"] as Map<String, Any?>)
        }

    /** The same, of a response body read as text (Java callers: no checked IOException to declare). */
    @JvmStatic
    fun parseParams(body: ResponseBody): EventPayload = parseParams(body.string())

    // Nested objects below the given depth are kept as their JSON text
    internal fun toMap(depth: Int, json: JSONObject): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value = json.get(key)
            if (value is JSONObject) {
                // Starting from parseParams' depth 3, params.a.b.c is the first level kept as JSON
                // text.
                value = if (depth == 0) value.toString() else toMap(depth - 1, value)
            }
            map[key] = value
        }
        return map
    }
}
