package webview

/** The WebView of a web in-app message, while it lives. */
class WebViewHolder(@JvmField var webView: Any?)
