/*
 * Holds the details of one WebView load failure, with all four fields nullable.
 */
package app.webview

internal data class WebViewError(
    val errorCode: Int?,
    val description: String?,
    val url: String?,
    val isForMainFrame: Boolean?
) {
    override fun toString() =
        "WebViewError(code=$errorCode, description=$description, url=$url, isForMainFrame=$isForMainFrame)"
}
