package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.net.Uri

/** What a WebView in-app keeps of its pages. */
object WebViewInAppViewHolder {
    /** The page's url without its fragment; null for no page (none, blank, about:blank). */
    fun normalizeUrl(url: String?): String? =
        url?.takeIf { it.isNotBlank() && it != "about:blank" }?.let { Uri.parse(it).buildUpon().fragment(null).build().toString() }
}
