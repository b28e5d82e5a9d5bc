/*
 * Gathers install data from five source calls into one list.
 */
package ru.telvolin.analytics.sdk

@Suppress("MaximumLineLength")
internal class InstallReferrerRepositoryImpl constructor(
    private val installDataSource: EventSink,
    private val commonInstallDataSource: StepSource,
) : ValueFetcher {
    override suspend fun getInstallation(): List<InstallationInfo>? {
        // The calls run one after another; null results are dropped, and if all five are null the
        // method returns null rather than an empty list.
        return listOfNotNull(
            installDataSource.sendEvent(),
            installDataSource.sendEvents(),
            commonInstallDataSource.fetchFirst(),
            commonInstallDataSource.fetchSecond(),
            commonInstallDataSource.fetchThird(),
        ).takeIf { it.isNotEmpty() }
    }
}
