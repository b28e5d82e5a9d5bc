package app.sdkstate

import di.SdkComponent
import sdk.AppDispatchers

/** The push SDK's state: whether it has run its initialization yet, and the device's id. */
object GalvenorState {
    fun getGalvenorNotInitialized(): Boolean = SdkComponent.appModule.settings.isFirstInitialization()

    fun deviceUuid(): String = AppDispatchers.deviceUuid
}
