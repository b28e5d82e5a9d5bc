/*
 * Holds one page's answers for upload; both counters default to zero and skipped to false.
 */
package feedback.shared.sdk.api.network.entities

data class PageResult(
    val pageId: String,
    val close: Int = 0,
    val fields: List<FieldResult>,
    val externalLink: Int = 0,
    val skipped: Boolean = false
)
