package cloud.galvenor.mobile_sdk.inapp.presentation.view

import com.google.gson.annotations.SerializedName

/** A message between an in-app's page and the SDK over the JS bridge. */
class BridgeMessage(
    private val id: String?,
    private val type: String?,
    private val action: Action?,
    val payload: String?,
    private val timestamp: Long,
    private val version: Int,
) {
    fun id() = id!!

    fun type() = type!!

    fun action() = action!!

    fun timestamp() = timestamp

    fun version() = version

    enum class Action {
        @SerializedName("show") SHOW,
        @SerializedName("hide") HIDE,
        @SerializedName("click") CLICK,
        @SerializedName("close") CLOSE,
        @SerializedName("haptic") HAPTIC,
        @SerializedName("params") PARAMS,
    }
}

/** What a bridge handler gets: the message it answers. */
typealias CachedValue = BridgeMessage
