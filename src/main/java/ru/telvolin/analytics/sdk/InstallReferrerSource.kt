/*
 * Reads install-referrer data from three optional store SDKs, one per StepSource fetch method, and
 * turns each answer into an InstallationInfo tagged with its AppStore. Each fetch first checks by
 * reflection that the SDK's client class is present, then queries it and returns null instead of
 * throwing on any failure it catches. The GetApps and Galaxy clients report through callbacks, so
 * their fetches suspend in suspendCancellableCoroutine and hand the continuation to a private
 * listener, which ends the connection, maps the details through the matching mapper and resumes.
 * The RuStore fetch is gated by libBuildConfig.isFeature3 and uses the SDK's result object instead
 * of a listener.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.miui.referrer.api.GetAppsReferrerClient
import com.miui.referrer.api.GetAppsReferrerDetails
import com.miui.referrer.api.GetAppsReferrerStateListener
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener
import com.samsung.android.sdk.sinstallreferrer.api.ReferrerDetails
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.logger.Logger
import ru.rustore.sdk.core.util.toSuspendResult
import ru.rustore.sdk.install.referrer.InstallReferrerClient
import ru.rustore.sdk.install.referrer.model.InstallReferrer
import kotlin.coroutines.resume
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient as GalaxyInstallReferrerClient

/**
 * context is used to build every store client; libBuildConfig is read only for the isFeature3 flag
 * in fetchSecond.
 */
internal class InstallReferrerSource(
    private val context: Context,
    private val libBuildConfig: AutoDataLogger
) : StepSource {

    /**
     * Returns the GetApps referrer, or null when the SDK is absent, the client cannot be built,
     * the connection fails to start, or the listener yields no usable details.
     */
    override suspend fun fetchFirst(): InstallationInfo? {
        // The store SDK is optional at runtime
        try {
            // Class.forName throws ClassNotFoundException when the SDK is not packaged, so the
            // method returns before the code below refers to any GetApps type.
            Class.forName("com.miui.referrer.api.GetAppsReferrerClient")
        } catch (error: ClassNotFoundException) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            return null
        }

        // Building the client is guarded on its own so a failure here returns null without ever
        // suspending.
        val client = try {
            GetAppsReferrerClient
                .newBuilder(context)
                .build()
        } catch (t: Throwable) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                t
            )
            return null
        }

        return try {
            // From here GetAppsReferrerListener owns the continuation and resumes it with a
            // payload or null from its callbacks.
            suspendCancellableCoroutine { cont ->
                try {
                    client.startConnection(
                        GetAppsReferrerListener(client, source = this, cont = cont)
                    )
                } catch (error: Throwable) {
                    // startConnection threw, so the listener may never be called; the client is
                    // closed with its own failure only logged, and the continuation is resumed
                    // with null so the caller is not left suspended.
                    Logger.e(
                        "MTSA_INSTALL",
                        "InstallReferrerResponse",
                        error
                    )
                    runCatching { client.endConnection() }.onFailure {
                        Logger.e(
                            "MTSA_INSTALL",
                            "InstallReferrerResponse",
                            it
                        )
                    }
                    cont.resume(null)
                }
            }
        } catch (error: Throwable) {
            // Any Throwable escaping the suspension is logged and turned into null, so callers
            // never see an exception from this method.
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            null
        }
    }

    /**
     * Returns the RuStore referrer only when libBuildConfig.isFeature3 is true; a false flag
     * returns null before even the class check.
     */
    override suspend fun fetchSecond(): InstallationInfo? {
        if (!libBuildConfig.isFeature3) return null

        try {
            // Same presence check as fetchFirst, here for the RuStore client class.
            Class.forName("ru.rustore.sdk.install.referrer.InstallReferrerClient")
        } catch (error: ClassNotFoundException) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            return null
        }

        return try {
            // toSuspendResult gives a result whose getOrNull yields null on a failed lookup, so
            // that case becomes null without an exception; the catch below handles errors thrown
            // outright.
            val referrer = InstallReferrerClient(context)
                .getInstallReferrer()
                .toSuspendResult()
            referrer.getOrNull()?.let { toRustorePayload(it) }
        } catch (error: Throwable) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            null
        }
    }

    /**
     * Same flow as fetchFirst against the Galaxy SDK, with GalaxyReferrerListener handling the
     * callback.
     */
    override suspend fun fetchThird(): InstallationInfo? {
        // The store SDK is optional at runtime
        try {
            Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
        } catch (error: ClassNotFoundException) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            return null
        }

        val client = try {
            GalaxyInstallReferrerClient.newBuilder(context).build()
        } catch (t: Throwable) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                t
            )
            return null
        }

        return try {
            // GalaxyReferrerListener resumes this continuation; the catch inside only runs when
            // startConnection itself throws.
            suspendCancellableCoroutine { cont ->
                try {
                    client.startConnection(
                        GalaxyReferrerListener(client, source = this, cont = cont)
                    )
                } catch (error: Throwable) {
                    Logger.e(
                        "MTSA_INSTALL",
                        "InstallReferrerResponse",
                        error
                    )
                    runCatching { client.endConnection() }.onFailure {
                        Logger.e(
                            "MTSA_INSTALL",
                            "InstallReferrerResponse",
                            it
                        )
                    }
                    cont.resume(null)
                }
            }
        } catch (error: Throwable) {
            Logger.e(
                "MTSA_INSTALL",
                "InstallReferrerResponse",
                error
            )
            null
        }
    }

    /**
     * Copies GetApps details field by field: a null referrer or version becomes an empty string,
     * each of the four timestamps is rendered with toString (a click time of 1234 becomes "1234"),
     * and the two fields this store does not supply stay empty.
     */
    private fun toGetAppsPayload(details: GetAppsReferrerDetails?): InstallationInfo? {
        // details is null when the client was not ready or getInstallReferrer threw.
        if (details == null) return null
        val referrer = details.installReferrer.orEmpty()
        val clickTimestamp = details.referrerClickTimestampSeconds.toString()
        val serverClickTimestamp = details.referrerClickTimestampServerSeconds.toString()
        val installTimestamp = details.installBeginTimestampSeconds.toString()
        val serverInstallTimestamp = details.installBeginTimestampServerSeconds.toString()
        val versionCode = details.installVersion.orEmpty()
        return InstallationInfo(
            store = AppStore.GET_APPS,
            installReferrer = referrer,
            refClickTsSec = clickTimestamp,
            refClickTsServerSec = serverClickTimestamp,
            installBeginTsSec = installTimestamp,
            installBeginTsServerSec = serverInstallTimestamp,
            installVersion = versionCode,
            googlePlayInstant = "",
            hmsGrsCountryCode = ""
        )
    }

    /**
     * The Galaxy details supply only the referrer and client-side click and install-begin times,
     * so the server timestamps and version stay empty.
     */
    private fun toGalaxyPayload(details: ReferrerDetails?): InstallationInfo? {
        if (details == null) return null
        val referrer = details.installReferrer.orEmpty()
        val clickTimestamp = details.referrerClickTimestampSeconds.toString()
        val installTimestamp = details.installBeginTimestampSeconds.toString()
        return InstallationInfo(
            store = AppStore.GALAXY,
            installReferrer = referrer,
            refClickTsSec = clickTimestamp,
            refClickTsServerSec = "",
            installBeginTsSec = installTimestamp,
            installBeginTsServerSec = "",
            installVersion = "",
            googlePlayInstant = "",
            hmsGrsCountryCode = ""
        )
    }

    /**
     * The parameter is non-null because fetchSecond maps only a successful result; click
     * timestamps stay empty and the install timestamps and versionCode are rendered as strings.
     */
    private fun toRustorePayload(details: InstallReferrer): InstallationInfo {
        return InstallationInfo(
            store = AppStore.RUSTORE,
            installReferrer = details.referrerId,
            refClickTsSec = "",
            refClickTsServerSec = "",
            installBeginTsSec = details.installAppTimestamp.toString(),
            installBeginTsServerSec = details.receivedTimestamp.toString(),
            installVersion = details.versionCode.toString(),
            googlePlayInstant = "",
            hmsGrsCountryCode = ""
        )
    }

    /**
     * Bridges the GetApps callback API to the suspended fetchFirst; each callback resumes cont
     * with a payload or null.
     */
    private class GetAppsReferrerListener(
        private val client: GetAppsReferrerClient,
        private val source: InstallReferrerSource,
        private val cont: CancellableContinuation<InstallationInfo?>
    ) : GetAppsReferrerStateListener {
        override fun onGetAppsReferrerSetupFinished(response: Int) {
            val payload = when (response) {
                // Only response 0 reads the referrer: details are fetched only when
                // client.isReady, an exception from getInstallReferrer becomes null, and the
                // connection is ended before mapping so the mapper never touches the client.
                0 -> {
                    val info = if (client.isReady) {
                        try {
                            client.getInstallReferrer()
                        } catch (t: Throwable) {
                            null
                        }
                    } else {
                        InstallReferrerLog.log("is not ready")
                        null
                    }
                    client.endConnection()
                    source.toGetAppsPayload(info)
                }

                // Codes 1, 2 and any other value are only logged and produce null without reading
                // from the client.
                1 -> {
                    InstallReferrerLog.log("error:UNAVAILABLE")
                    null
                }

                2 -> {
                    InstallReferrerLog.log("error:NOT_SUPPORTED")
                    null
                }

                else -> {
                    InstallReferrerLog.log("unknown response:$response")
                    null
                }
            }
            // Resuming hands the payload, possibly null, back to fetchFirst as its return value.
            cont.resume(payload)
        }

        /**
         * A lost connection resumes with null, so fetchFirst returns null instead of waiting.
         */
        override fun onGetAppsServiceDisconnected() {
            InstallReferrerLog.log("connection lost")
            cont.resume(null)
        }
    }

    /**
     * Counterpart of GetAppsReferrerListener for fetchThird; it logs two more named codes, 3 and
     * -1, which also produce null.
     */
    private class GalaxyReferrerListener(
        private val client: GalaxyInstallReferrerClient,
        private val source: InstallReferrerSource,
        private val cont: CancellableContinuation<InstallationInfo?>
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(response: Int) {
            val payload = when (response) {
                0 -> {
                    // As in the GetApps listener, details are read only when the client is ready
                    // and a throwing read becomes null before the connection is ended.
                    val referrerDetails = if (client.isReady) {
                        try {
                            client.getInstallReferrer()
                        } catch (t: Throwable) {
                            null
                        }
                    } else {
                        InstallReferrerLog.log("is not ready")
                        null
                    }
                    client.endConnection()
                    source.toGalaxyPayload(referrerDetails)
                }

                1 -> {
                    InstallReferrerLog.log("error:UNAVAILABLE")
                    null
                }

                2 -> {
                    InstallReferrerLog.log("error:NOT_SUPPORTED")
                    null
                }

                3 -> {
                    InstallReferrerLog.log("error:DEVELOPER_ERROR")
                    null
                }

                -1 -> {
                    InstallReferrerLog.log("error:DISCONNECTED")
                    null
                }

                else -> {
                    InstallReferrerLog.log("unknown response:$response")
                    null
                }
            }
            // Resuming returns the payload, possibly null, from fetchThird.
            cont.resume(payload)
        }

        override fun onInstallReferrerServiceDisconnected() {
            // A lost connection resumes with null, so fetchThird returns null instead of waiting.
            InstallReferrerLog.log("connection lost")
            cont.resume(null)
        }
    }
}
