package cloud.galvenor.mobile_sdk.inapp.domain.models

/** What the host is told about an in-app message's life. */
interface InAppActionListener {
    fun onShown()

    fun onDismiss()

    /** A click in the in-app: the url it leads to and the payload it carries. */
    fun onClick(url: String, payload: String)
}

/** The callbacks of a shown in-app message; listener gives its listener. */
class InAppActionCallbacks(val listener: InAppActionListener)

/** An in-app message with the callbacks its view reports to. */
class InAppTypeWrapper(val inAppType: InAppType, val inAppActionCallbacks: InAppActionCallbacks)
