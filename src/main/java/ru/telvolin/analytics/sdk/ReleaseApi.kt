/*
 * Release variant of the analytics API: it passes its six dependencies unchanged to
 * BaseMtsAnalyticsApi and adds only a verbose log line under the MTS_ANALYTICS tag when an
 * instance is created.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

internal class ReleaseApi(analyticsConfig: MtsAnalyticsConfig2,
                          trackerController: SdkApi,
                          sessionController: WebSessionQueryProvider,
                          manageableData: LocationSource,
                          configProvider: SessionSource,
                          dispatchers: DispatcherProvider
):
    BaseMtsAnalyticsApi(analyticsConfig, trackerController, sessionController, manageableData, configProvider, dispatchers) {

    init {
        Log.v("MTS_ANALYTICS", "Init release api")
    }

}
