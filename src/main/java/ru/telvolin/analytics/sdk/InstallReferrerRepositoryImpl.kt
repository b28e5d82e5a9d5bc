package ru.telvolin.analytics.sdk

@Suppress("MaximumLineLength")
internal class InstallReferrerRepositoryImpl constructor(
    private val installDataSource: BuildConfigProvider,
    private val commonInstallDataSource: CommonInstallDataSource,
) : InstallReferrerRepository {
    /**
     * Null sources are dropped and order is kept. Returns null, not an empty list, when every
     * source yields null.
     */
    override suspend fun getInstallation(): List<InstallationData>? {
        return listOfNotNull(
            installDataSource.readEvent(),
            installDataSource.readSession(),
            commonInstallDataSource.readEventRecents(),
            commonInstallDataSource.readEvent1(),
            commonInstallDataSource.readEvent2(),
        ).takeIf { it.isNotEmpty() }
    }
}
