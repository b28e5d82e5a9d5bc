/*
 * Defers a Gson operation on a captured string. Selector 0 parses the string as a map, and any
 * other value wraps it in an action request serialized to JSON.
 */
package app.dispatch

import app.requests.ActionRequest
import com.google.gson.reflect.TypeToken
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class JsonMapLambda(
    val manager: GsonHolder,
    val json: String,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val type = object : TypeToken<Map<String, Any?>>() {}.type
                val map: Map<*, *>? = manager.gson.fromJson(json, type)
                // Gson returns null for empty input, so an empty map is returned instead.
                map ?: HashMap<Any, Any?>()
            }

            else -> {
                manager.gson.toJson(
                    ActionRequest(json),
                    object : TypeToken<ActionRequest>() {}.type
                )
            }
        }
    }
}
