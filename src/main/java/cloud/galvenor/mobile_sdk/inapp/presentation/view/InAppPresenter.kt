package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.app.Activity
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.AppDispatchers

/** The kind of view an in-app is shown in. */
enum class WidgetType { SNACKBAR, WEBVIEW }

val InAppType.widgetType: WidgetType
    get() = if (this is InAppType.Snackbar) WidgetType.SNACKBAR else WidgetType.WEBVIEW

/**
 * Shows a native (snackbar) in-app over [activity]: it appears once its images have loaded. A tap on
 * an image tells the host of the click and runs its action (the notification permission is asked
 * for when the action says so); the in-app is then dismissed.
 */
class InAppPresenter(private val activity: Activity, private val wrapper: InAppTypeWrapper) {
    private var holder: InAppViewHolder? = null

    fun show() {
        AppDispatchers.scope.launch { awaitShow(this@InAppPresenter, activity) }
    }

    private fun onAction(action: Layer.ImageLayer.Action) {
        val listener = wrapper.inAppActionCallbacks.listener
        when (action) {
            is Layer.ImageLayer.Action.RedirectUrl -> listener.onClick(action.url, action.payload)
            is Layer.ImageLayer.Action.PushPermission -> {
                listener.onClick("", action.payload)
                AppDispatchers.scope.launch { PermissionHelper().requestPermission(activity) }
            }
        }
        holder?.dismiss()
    }

    companion object {
        private const val LOAD_TIMEOUT_MILLIS = 10_000L

        /** Builds the in-app's view over [activity] on the main thread and starts loading its images. */
        @JvmStatic
        suspend fun awaitShow(presenter: InAppPresenter, activity: Activity) {
            presenter.holder = withContext(Dispatchers.Main) {
                InAppViewHolder(activity, presenter.wrapper, presenter::onAction).apply { load(LOAD_TIMEOUT_MILLIS) }
            }
        }
    }
}
