/*
 * Initialises app-wide SDKs in order: VK ID first, then the push services built on
 * GalvenorFirebase, then IxreNia with Flutter as its target platform. Push handlers are stored
 * synchronously, before any registration starts.
 */
package ru.sytenor.plus

import sdk.AppDispatchers
import sdk.CallLogger
import android.app.Application
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import com.vk.id.VKID
import com.vk.id.groupsubscription.GroupSubscriptionLimit
import kotlinx.coroutines.launch
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTargetPlatform
import ru.ixrenia.pub.sdk.IxreNia

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        VKID.init(applicationContext, true, null, false, false, GroupSubscriptionLimit())

        // Push services setup; handlers are only stored if none are set yet
        val context = applicationContext
        val pushServices = listOf(GalvenorFirebase)
        CallLogger.logCall("initPushServices", true)
        AppDispatchers.initContext(context)
        val pushHandlers = AppDispatchers.toPushHandlers(pushServices)
        val handlersHolder = AppDispatchers.pushHandlersHolder
        // An empty list from toPushHandlers leaves the holder untouched as well.
        if (handlersHolder.value.isEmpty() && pushHandlers.isNotEmpty()) {
            handlersHolder.value = pushHandlers
        }
        // Registration runs as a coroutine, so onCreate returns and IxreNia is set up before it
        // finishes.
        AppDispatchers.scope.launch {
            AppDispatchers.registerPushServices(context, pushServices)
        }

        val settings = UxFbSettings.getDefault()
        settings.targetPlatform = UxFbTargetPlatform.valueOf("FLUTTER")
        settings.targetPlatformVersion = "4.3.0"
        IxreNia.setup(this, "YOUR_IXRENIA_APP_ID", settings)
    }
}
