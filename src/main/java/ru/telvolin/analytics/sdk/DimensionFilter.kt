/*
 * Moves entries whose lowercased key is in MtsDimensions.keysInLowercase out of the given map and
 * into a new map, which is returned.
 */
package ru.telvolin.analytics.sdk

import java.util.HashMap
import ru.telvolin.analytics.sdk.publicapi.MtsDimensions

internal fun filterDimensionKeys(dimensions: MutableMap<String, Any?>): HashMap<String, Any?> {
    val filteredOut = HashMap<String, Any?>()
    val filteredKeys = mutableListOf<String>()
    dimensions.keys.forEach { key ->
        if (key.lowercase() in MtsDimensions.keysInLowercase) {
            filteredKeys.add(key)
        }
    }
    // Keys are removed only after collecting so the key set isn't changed mid-iteration; null
    // values are removed but not returned.
    filteredKeys.forEach { key ->
        val item = dimensions.remove(key)
        if (item != null) {
            filteredOut[key] = item
        }
    }
    return filteredOut
}
