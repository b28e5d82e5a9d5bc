/*
 * Decides which in-apps may be shown again, based on their recorded show timestamps and their
 * frequency setting. Only the latest timestamp for each id is used. An in-app that was never shown
 * always passes. A lifetime delay drops any in-app that has been shown. One-time-per-session keeps
 * an in-app only if its id is absent from the session's shown list. A time delay keeps an in-app
 * once the delay since its last show has passed. The result keeps the input order.
 */
package app.inapp.filter

import app.inapp.data.InAppRepositoryImpl
import app.inapp.domain.InAppRepository
import app.logging.LoggerImpl
import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp

public class InAppFrequencyFilter(public val inAppRepository: InAppRepository) {

    public fun filterByFrequency(list: List<InApp>): ArrayList<InApp> {
        var nextInAppCurrentTimeMillis: Long
        // The cast throws if the repository is not an InAppRepositoryImpl.
        val inAppRepositoryImpl = inAppRepository as InAppRepositoryImpl
        val timesShown: Map<String, List<Long>?> =
            inAppRepositoryImpl.getShownTimestamps()

        val mappingList: ArrayList<InApp> = ArrayList()

        list.forEach {
            val inAppId = it.id
            val timesArray = timesShown[inAppId] ?: emptyList()
            // A missing id and an empty timestamp list both give null here, so both count as never
            // shown.
            val lastShownTimestamp = timesArray.maxOrNull()

            if (lastShownTimestamp != null) {
                when (val delay = it.frequency.delay) {
                    is Frequency.Delay.LifetimeDelay -> {
                        // Nothing is added, so an in-app shown even once is dropped from then on.
                        LoggerImpl.i(this, "InApp with id = $inAppId has lifetime delay and lastShownTimestamp is $lastShownTimestamp. Skip this inApp")
                    }
                    Frequency.Delay.OneTimePerSession -> {
                        val inAppIdsList = inAppRepositoryImpl.sessionStorage.inAppsShownInSession
                        val shownFlag = inAppIdsList.any { shownInAppId -> shownInAppId == inAppId }
                        LoggerImpl.i(this, "InApp with id = $inAppId has settings one time per session. Result of checking whether we can show inapp $inAppId in the current session = ${!shownFlag} ")
                        if (!shownFlag) mappingList.plusAssign(it)
                    }
                    is Frequency.Delay.TimeDelay -> {
                        // For example, a 30-minute delay with a last show at 1_000_000 gives
                        // 1_000_000 + 1_800_000 = 2_800_000. At a current time of 3_000_000, the
                        // in-app is kept.
                        val nextInAppTime = delay.unit.toMillis(delay.time) + lastShownTimestamp

                        val currentTimeMillis = System.currentTimeMillis()
                        nextInAppCurrentTimeMillis = nextInAppTime - currentTimeMillis
                        LoggerImpl.i(this, "InApp with id = $inAppId has periodic delay. Last shown at $lastShownTimestamp. Compare current time with delay. Current time is $currentTimeMillis and delay is $nextInAppTime. " +
                                "Delay minus current time is $nextInAppCurrentTimeMillis")
                        if (nextInAppCurrentTimeMillis > 0) {
                            LoggerImpl.i(this, "Difference is positive for inApp with id = $inAppId. Skipping inApp")
                        } else {
                            LoggerImpl.i(this, "Difference is non positive for inApp with id = $inAppId. Keeping inApp")
                        }

                        // An in-app is kept only when the next allowed time is strictly earlier
                        // than now.
                        if (nextInAppTime < currentTimeMillis) {
                            mappingList.plusAssign(it)
                        }
                    }
                }
            } else {
                LoggerImpl.i(this, "InApp with id = $inAppId was never shown before. Frequency filter won't be applied")
                // The frequency type is not consulted for in-apps that were never shown.
                mappingList += it
            }

        }

        return mappingList
    }
}
