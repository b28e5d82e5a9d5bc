/*
 * Connects update installs to Dart. Constructing the handler opens the channel and registers the
 * handler as a broadcast receiver. It also sets the shared update manager and starter that
 * StoreUpdateChecker reads. Install states from the manager are sent as broadcasts, and onReceive
 * turns each one into an onInstallStatus call.
 */
package storeupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Receives the store's install-status broadcasts for this app (registered on [context] at
 * creation) and passes them to Dart as `onInstallStatus` on `com.aptekiplus/store_update`.
 */
class StoreUpdateHandler(val context: Context, messenger: BinaryMessenger) : BroadcastReceiver() {
    val channel = MethodChannel(messenger, "com.aptekiplus/store_update")

    init {
        val filter = IntentFilter(ACTION_INSTALL_STATUS)
        // API 33 added the overload with export flags, and apps targeting Android 14 must pass
        // one; older versions use the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
        // The store can't be reached here: the library's fake manager stands in for it and answers
        // "no update available" until a test sets one. Its install states go out as the store's
        // broadcast would.
        updateManager = FakeAppUpdateManager(context).apply {
            // setPackage limits each broadcast to the state's package. The extra names match the
            // ones onReceive reads.
            registerListener { state ->
                context.sendBroadcast(
                    Intent(ACTION_INSTALL_STATUS).setPackage(state.packageName())
                        .putExtra("install.status", state.installStatus())
                        .putExtra("bytes.downloaded", state.bytesDownloaded())
                        .putExtra("total.bytes.to.download", state.totalBytesToDownload())
                        .putExtra("error.code", state.installErrorCode())
                )
            }
        }
        // Starts the sender from the stored context; the request code argument is not used.
        starter = IntentSenderForResultStarter { sender, _, fillIn, flagsMask, flagsValues, extraFlags, options ->
            context.startIntentSender(sender, fillIn, flagsMask, flagsValues, extraFlags, options)
        }
    }

    /**
     * A receiver registered without a handler runs on the main thread, where the channel call must
     * happen. Missing extras arrive as 0.
     */
    override fun onReceive(context: Context, intent: Intent) {
        channel.invokeMethod(
            "onInstallStatus",
            mapOf(
                "status" to intent.getIntExtra("install.status", 0),
                "bytesDownloaded" to intent.getLongExtra("bytes.downloaded", 0),
                "totalBytesToDownload" to intent.getLongExtra("total.bytes.to.download", 0),
                "errorCode" to intent.getIntExtra("error.code", 0)
            )
        )
    }

    /**
     * Each handler's init sets these fields, so a later handler replaces what an earlier one
     * stored.
     */
    companion object {
        const val ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS"

        /** The app store's update service, used by [StoreUpdateChecker]. */
        lateinit var updateManager: AppUpdateManager

        /** Opens the store's update screen from [context]. */
        lateinit var starter: IntentSenderForResultStarter
    }
}
