package vd

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult

/** The answer to Dart's resolveLink: the resolved location and params, or the error's message. */
fun deepLinkResultToMap(result: DeepLinkResult): Map<String, Any?> = when (result) {
    is DeepLinkResult.Success -> mapOf("type" to "success", "location" to result.location, "params" to result.params)
    is DeepLinkResult.Error -> mapOf("type" to "error", "error" to result.error.message)
}
