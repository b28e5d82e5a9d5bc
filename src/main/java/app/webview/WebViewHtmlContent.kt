/*
 * Pairs an HTML string with a base URL string as an immutable value.
 */
package app.webview

data class WebViewHtmlContent(val baseUrl: String, val html: String)
