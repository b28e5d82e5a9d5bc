/*
 * Holds the status string returned after a screenshot upload; it is visible only within this
 * module.
 */
package feedback.shared.sdk.api.network.entities

internal data class PostScreenshotResponse(val status: String)
