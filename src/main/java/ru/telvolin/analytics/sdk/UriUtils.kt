/*
 * Uri helpers that return Result from runCatching instead of throwing, plus a web URL pattern
 * check.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri

fun stripQuery(uri: Uri): Result<String?> = runCatching { uri.buildUpon().clearQuery().build()?.toString() }

fun parseQueryParams(uri: Uri): Result<Map<String, Any>?> {
    // Параметр с одним значением сохраняется строкой, с несколькими — списком значений
    return runCatching {
        // For ?a=1&a=2&b=3 this yields a to [1, 2] and b to "3". A Uri with no parameters gives
        // null rather than an empty map.
        uri.queryParameterNames.mapNotNull { parameterName ->
            val listValue = uri.getQueryParameters(parameterName)
            if (listValue.isEmpty()) {
                return@mapNotNull null
            }

            val value: Any = if (listValue.size == 1) {
                listValue.first()
            } else {
                listValue
            }
            parameterName to value
        }.toMap().takeIf { it.isNotEmpty() }
    }
}

fun isValidUrl(url: String): Boolean {
    return android.util.Patterns.WEB_URL.matcher(url).matches()
}
