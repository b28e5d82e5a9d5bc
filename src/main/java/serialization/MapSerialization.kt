package serialization

import org.json.JSONObject

/** A map as the JSON object text the SDK keeps in its preferences. */
fun mapToString(map: Map<*, *>): String = JSONObject(map.mapKeys { it.key.toString() }).toString()
