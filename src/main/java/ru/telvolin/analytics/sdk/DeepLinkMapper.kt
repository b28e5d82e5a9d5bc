/*
 * Builds a successful deep-link result from an event payload's location and params.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult

internal fun EventPayload.toSuccess() = DeepLinkResult.Success(location, params)
