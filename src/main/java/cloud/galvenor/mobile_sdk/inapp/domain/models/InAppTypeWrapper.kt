package cloud.galvenor.mobile_sdk.inapp.domain.models

/** What the host is told about an in-app message's life. */
interface InAppActionListener {
    fun onShown()

    fun onDismiss()
}

/** The callbacks of a shown in-app message; e gives its listener. */
class InAppActionCallbacks(private val listener: InAppActionListener) {
    fun e(): InAppActionListener = listener
}

/** An in-app message with the callbacks its view reports to. */
class InAppTypeWrapper(@JvmField val inApp: Any?, @JvmField val inAppActionCallbacks: InAppActionCallbacks)
