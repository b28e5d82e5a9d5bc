/*
 * Runs one WebView in-app from load to removal. show creates the WebView with its holder, wires
 * the JS bridge and the page client to that holder, loads the page and attaches it over the
 * activity content. The page then sends bridge messages, which handleBridgeMessage turns into
 * actions and, for requests, into replies. dispatcher is the state shared by all of this: it is
 * set from show until dismiss, and most methods return early or throw while it is null.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.galvenor.tasks.GalvenorTask
import app.tasks.InAppMessage
import app.webview.InAppWebViewClient
import app.webview.JsBridgeReceiver
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import com.google.gson.Gson
import errors.InAppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import logging.logInfo
import logging.logWarning
import org.json.JSONObject
import ru.sytenor.plus.R
import cloud.galvenor.mobile_sdk.models.Configuration
import storage.DatabaseManager
import sdk.AppDispatchers
import state.ResultHolder
import ui.InAppUi
import webview.WebViewHolder

/**
 * Shows a WebView in-app over [activity]: its page is loaded into a hidden WebView, and the page
 * drives it through the JS bridge (show, hide, click, close, haptic, params); each request is answered in the page.
 */
class WebViewPresenter(
    private val activity: Activity,
    val wrapper: InAppTypeWrapper,
    private val layer: Layer.WebViewLayer,
) : InAppViewListener {
    @JvmField
    val gson = Gson()
    val logState = MutableStateFlow<Any>(this)
    var lastUrl: String? = null
    /**
     * The WebView's holder. getWebView dereferences it with !!, so it must only be called between
     * show and dismiss.
     */
    var dispatcher: ResultHolder? = null
    /**
     * Null when the activity was finishing or destroyed; in that case show attaches nothing and
     * dismiss removes nothing.
     */
    var galvenorView: ViewGroup? = null
    val dismissCallback = DismissCallback { dismiss() }
    private var layout: InAppConstraintLayout? = null
    val hapticValidator = HapticValidator()
    val sessionStorageManager get() = AppDispatchers.sessionStorageManager
    val permissionManager by lazy { PermissionManager(activity.applicationContext) }
    internal val vibratorProvider by lazy { VibratorProvider(activity.application) }

    fun interface DismissCallback {
        fun dismiss()
    }

    fun getGson() = gson

    fun getAppContext(): Context = activity.applicationContext

    /** The SDK's configuration as stored, else the one its settings give. */
    private val configuration: Configuration
        get() = GalvenorTask(DatabaseManager, 5).invoke() as Configuration?
            ?: Configuration(activity.packageName, Uri.parse(activity.getString(R.string.galvenor_base_url)).host.orEmpty())

    fun getWebView(): WebView = dispatcher!!.webView

    /** Loads the page into a hidden WebView over the activity's content. */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun show() {
        // Starts invisible so the page can load unseen; show(formData) makes it visible.
        val webView = WebView(activity).apply { visibility = View.INVISIBLE }
        val holder = ResultHolder(webView, this)
        // Must be set before attachToView below, which reads the WebView through getWebView.
        dispatcher = holder
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JsBridgeReceiver(PresenterDependencies(AppDispatchers.scope, this, holder, Logger)), JS_INTERFACE)
        webView.webViewClient = InAppWebViewClient(holder)
        // A content URL wins. Otherwise the inline HTML, or an empty page when it is null, is
        // loaded with baseUrl so that its relative links resolve against it.
        layer.contentUrl?.let { webView.loadUrl(it) }
            ?: webView.loadDataWithBaseURL(layer.baseUrl, layer.html.orEmpty(), "text/html", "UTF-8", null)
        prepareShow()
        galvenorView?.let { attachToView(it) {} }
    }

    /** Finds the view the in-app goes over: the content of a live activity. */
    fun prepareShow() {
        galvenorView = if (activity.isFinishing || activity.isDestroyed) null else activity.findViewById(android.R.id.content)
    }

    fun setUpWebView(webView: WebView) {
        webView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Puts the in-app's layout (with its WebView) into [view] once, then runs [onAttached]. */
    fun attachToView(view: ViewGroup, onAttached: () -> Unit) {
        // Set only on the first call. On a repeat call the view argument is ignored and only
        // onAttached runs.
        if (layout == null) {
            layout = InAppConstraintLayout(activity).apply {
                id = R.id.inAppMessage
                setUpWebView(getWebView())
                addView(getWebView())
            }
            view.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        onAttached()
    }

    /** Removes the in-app, destroys its WebView and tells the host. */
    fun dismiss() {
        val holder = dispatcher ?: return
        // Cleared first, so a second dismiss (for example a CLOSE message followed by onClose)
        // returns at once, and later bridge messages are dropped.
        dispatcher = null
        galvenorView?.let { (GalvenorTask(e_2(it), 14).invoke() as View).let(::d0_2).o() }
        GalvenorTask(WebViewHolder(holder.webView), 3).invoke()
        GalvenorTask(wrapper, 1).invoke()
    }

    /** The page's answer to whether it has the bridge's handlers. */
    fun checkEvaluateJavaScript(result: String?) {
        if (result != "true") logWarning("The in-app page has no window.bridgeMessagesHandlers.emit", null)
    }

    fun handleBridgeMessage(message: BridgeMessage, ui: InAppUi, logger: Logger, scope: CoroutineScope) {
        val holder = dispatcher ?: return
        val answer = when (message.action()) {
            BridgeMessage.Action.SHOW -> WebViewShowLambda(this, holder)(message)
            BridgeMessage.Action.HIDE -> WebViewHideLambda(this, holder)(message)
            BridgeMessage.Action.CLICK -> {
                // A missing payload parses as an empty object, and optString gives an empty string
                // when the url or payload key is absent.
                val click = JSONObject(message.payload ?: "{}")
                wrapper.inAppActionCallbacks.listener.onClick(click.optString("url"), click.optString("payload"))
                "{}"
            }
            BridgeMessage.Action.CLOSE -> "{}".also { dismiss() }
            BridgeMessage.Action.HAPTIC -> VibrationPatternValidator(this)(message)
            BridgeMessage.Action.PARAMS -> WebViewParamsLambda(this, configuration, layer)(message)
        }
        // Non-request messages still run their action but get no reply.
        if (message.type() != "request") return
        // Reusing the message id lets the page match this response to its request.
        val response = BridgeMessage(message.id(), "response", message.action(), answer, System.currentTimeMillis(), 1)
        // The first toJson gives the response's JSON text, and the second turns that text into a
        // quoted JavaScript string literal, so emit receives a string. For example, the text
        // {"a":1} arrives as "{\"a\":1}".
        ui.post { holder.evaluateJavaScript("window.bridgeMessagesHandlers.emit(${gson.toJson(gson.toJson(response))})") {} }
    }

    override fun onClose() = dismiss()

    override fun onStop() {
        dispatcher?.webView?.stopLoading()
    }

    /**
     * Throws InAppException before show or after dismiss, when there is no holder.
     */
    override fun show(formData: InAppMessage) {
        (dispatcher ?: throw InAppException("No WebView for in-app ${formData.inAppId}")).webView.visibility = View.VISIBLE
    }

    override fun hide(formData: InAppMessage) {
        (dispatcher ?: throw InAppException("No WebView for in-app ${formData.inAppId}")).webView.visibility = View.INVISIBLE
    }

    /** Every link loads in the WebView itself; clicks reach the host through the bridge. */
    override fun shouldOverrideUrl(url: String?, isForMainFrame: Boolean?): Boolean = false

    override fun onError(error: Any?) {
        logInfo("In-app page error: $error")
        // Only main-frame errors close the in-app. A null isForMainFrame counts as not main frame,
        // so such errors are only logged.
        if (error is app.webview.WebViewError && error.isForMainFrame == true) dismiss()
    }

    override fun getPresenter(): WebViewPresenter = this

    companion object {
        /** The name the in-app page calls the SDK by: window.GalvenorBridge.postMessage(json). */
        const val JS_INTERFACE = "GalvenorBridge"
    }
}
