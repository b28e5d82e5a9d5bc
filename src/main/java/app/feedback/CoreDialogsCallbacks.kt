/*
 * Bundles three handlers: a close click, a URL click that receives the URL, and an interaction
 * start.
 */
package app.feedback

data class CoreDialogsCallbacks(
    val closeClick: () -> Unit,
    val urlClick: (String) -> Unit,
    val startInteraction: () -> Unit
)
