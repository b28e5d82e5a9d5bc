/*
 * Whatever holds an in-app WebView exposes it, loosely typed, with the listener for its pages;
 * both may be null.
 */
package web

import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppViewListener

/** What holds an in-app's WebView: the view (an android.webkit.WebView) and who hears of its pages. */
interface WebViewHost {
    val webView: Any?
    val listener: InAppViewListener?
}
