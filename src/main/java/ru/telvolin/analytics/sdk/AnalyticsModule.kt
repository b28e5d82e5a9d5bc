/*
 * Builds the analytics SDK's object graph on demand. Every collaborator is a lazy property whose
 * initializer reads the other lazy properties it needs, so reading releaseApi starts a chain that
 * can build the tracker, session, emitter, repository, Room database and HTTP layers, each at most
 * once per module. The flowEnabled flag picks between the real tracker, emitter and session
 * controller and their Empty/Append counterparts, and it also chooses the database file name. The
 * init block copies endpoint strings from resources into ConfigDefaults during construction,
 * before any lazy initializer can run.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.room.Room
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * The constructor arguments are captured only by the lazy initializers that use them.
 * mtsAnalyticsConfig goes to database and releaseApi, launchId to autoDataRepository, and
 * flowEnabled to database, trackerController, emitterController and sessionController.
 */
internal class AnalyticsModule(
    appContext: Context,
    mtsAnalyticsConfig: MtsAnalyticsConfig2,
    launchId: String,
    flowEnabled: Boolean,
) {

    /**
     * регистр зависимостей. по сути это обычная ленивая имплементация DI.
     */

    private val context = appContext

    /**
     * Property initializers and init blocks run in textual order, so context must be assigned
     * above this block. Moving the block higher would read context before it is set. Nothing here
     * touches a lazy property, so no lazy initializer runs during construction.
     */
    init {
        // ConfigDefaults is assigned rather than owned by this instance, so every new module
        // writes both endpoints again from the string resources.
        ConfigDefaults.endPoint = context.getString(ru.sytenor.plus.R.string.mts_analytics_endpoint)
        ConfigDefaults.cookieMatchingEndPoint = context.getString(ru.sytenor.plus.R.string.mts_analytics_cookie_matching_endpoint)
    }

    /**
     * The database is opened only when a DAO is first needed. Its file name depends on flowEnabled
     * and config.flowId, as getDatabase at the bottom shows.
     */
    private val database by lazy { context.getDatabase(mtsAnalyticsConfig, flowEnabled) }

    /**
     * One ConfigProviderImpl instance serves every component that takes a SessionSource or a
     * configProvider, including the event mapper, the emitters, the HTTP sender and the app-start
     * tracker.
     */
    private val sessionSource: SessionSource by lazy { createSessionSource() }

    /**
     * The public entry point. Because sessionController is read into a local first, the session
     * controller is built before trackerController is resolved in the argument list.
     */
    val releaseApi by lazy {
        libBuildConfig.isDebugBuild()
        val controller = sessionController
        ReleaseApi(mtsAnalyticsConfig, trackerController, controller, manageableData, sessionSource, dispatcherProvider)
    }

    /**
     * With flowEnabled, building TrackerControllerImpl forces emitterController, cookieMatcher,
     * deepLinkResolver, sessionsRepo and the other collaborators listed, and through them the
     * database and network stack. EmptyTracker needs none of these, so this property creates none
     * of them.
     */
    private val trackerController: TrackerController by lazy { if (flowEnabled) TrackerControllerImpl(dispatcherProvider, emitterController, sessionController, autoDataRepositoryCache, cookieMatcher, preCacheEnricher, eventMapper, settingsRepository, sessionsRepo, deepLinkResolver) else EmptyTracker() }

    private val deviceServices: DeviceServices by lazy { createDeviceServices(context) }

    private val systemTimeProvider: SystemTimeProvider by lazy { createSystemTimeProvider() }

    private val elapsedRealtimeClock: ElapsedRealtimeClock by lazy { createElapsedRealtimeClock() }

    private val uptimeClock: UptimeClock by lazy { createUptimeClock() }

    /**
     * appStartTracker and appStartTrackerRef both return appStartTrackerImpl, so the AppInfo view
     * and the AppStartInfo view are the same AppStartTracker object.
     */
    private val appStartTracker: AppInfo by lazy { appStartTrackerImpl }

    private val appStartTrackerRef: AppStartInfo by lazy { appStartTrackerImpl }

    private val dispatcherProvider: DispatcherProvider by lazy { createDispatcherProvider() }

    private val libBuildConfig: LibBuildConfig by lazy { createBuildConfig() }

    private val eventMapper: EventConverter by lazy { createEventConverter() }

    private val preCacheEnricher: EventHandler by lazy { createPreCacheEnricher() }

    /**
     * The real controller receives three emitters (common, error, ecommerce) and their three
     * repositories. When flowEnabled is false, an AppendEmitter is built instead and none of those
     * are created.
     */
    private val emitterController: EmitterController by lazy { if (flowEnabled) EmitterControllerImpl(eventEmitter, errorEmitter, ecommerceEmitter, commonEventsRepo, errorEventsRepo, ecommerceEventsRepo, sessionSource, dispatcherProvider, elapsedRealtimeClock) else AppendEmitter() }

    private val eventEmitter: Emitter by lazy { createEventEmitter() }

    private val sessionsWithRemovedEventsRepo: SessionsWithRemovedEventsRepository by lazy { createCommonEventRepoWithDbSessions() }

    private val deepLinkResolver: DeepLinkResolver by lazy { createDeepLinkResolver() }

    /**
     * commonEventsRepo and commonEventsRepoRef both resolve to the single commonEventsRepoImpl.
     * The Ref property keeps the concrete CommonEventsRepositoryImpl type.
     */
    private val commonEventsRepo: CommonEventsRepository by lazy { commonEventsRepoImpl }

    private val commonEventsRepoRef by lazy { commonEventsRepoImpl }

    private val commonEventsRepoImpl by lazy { createCommonEventRepository() }

    /**
     * The first DAO access through any of these properties forces the database lazy and opens the
     * Room file.
     */
    private val sessionRemovedEventDao: SessionRemovedEventDao by lazy {
        createSessionRemovedEventDao(
            database
        )
    }

    private val commonEventDao: CommonEventDao by lazy { createCommonEventDao(database) }

    private val ecommerceEmitter: Emitter by lazy { createEcommerceEmitter() }

    private val sessionsWithRemovedEcommerceRepo: SessionsWithRemovedEcommerceRepository by lazy {
        createEcommerceEventRepoWithDbSessions()
    }

    /**
     * Same pattern as the common events repository: the interface view and the Ref view share one
     * EcommerceEventsRepositoryImpl.
     */
    private val ecommerceEventsRepo: EcommerceEventsRepository by lazy { ecommerceEventsRepoImpl }

    private val ecommerceEventsRepoRef by lazy { ecommerceEventsRepoImpl }

    private val ecommerceEventsRepoImpl: EcommerceEventsRepositoryImpl by lazy { createEcommerceEventRepository() }

    private val ecommerceEventDao: EcommerceEventDao by lazy { createEcommerceEventDao(database) }

    private val sessionWithRemovedEcommerceDao: SessionRemovedEcommerceDao by lazy {
        createSessionWithRemovedEcommerceDao(
            database
        )
    }

    private val errorEmitter: Emitter by lazy { createErrorEmitter() }

    /**
     * The interface view and the Ref view share one error repository instance.
     */
    private val errorEventsRepo: ErrorEventsRepository by lazy { errorEventsRepoImpl }

    private val errorEventsRepoRef by lazy { errorEventsRepoImpl }

    private val errorEventsRepoImpl by lazy { createErrorEventRepository() }

    private val errorEventDao: ErrorEventDao by lazy { createErrorEventDao(database) }

    /**
     * The locals force dispatcherProvider, crashFileStore, uncaughtExceptionsSource and
     * sessionSource in that order. sessionRepository, and with it sessionDao and the database, is
     * resolved last while the constructor arguments are evaluated.
     */
    private val sessionsRepo: CrashesStore by lazy {
        val dispatcher = dispatcherProvider
        val fileStore = crashFileStore
        val exceptionsSource = uncaughtExceptionsSource
        val source = sessionSource
        CrashesRepository(
            dispatcher,
            sessionRepository,
            fileStore,
            exceptionsSource,
            source
        )
    }

    private val crashFileStore: CrashFileStoreRepository by lazy { createCrashFileStore() }

    private val uncaughtExceptionsSource: UncaughtExceptionsDataSource by lazy {
        UncaughtExceptionsDataSourceImpl(
            context,
            systemTimeProvider
        )
    }

    private val postCacheEnricher: EventEnricher by lazy { createPostCacheEnricher() }

    /**
     * Many components consume this cache: the tracker, the three emitters, the cookie matcher, the
     * deep-link resolver and both enrichers. Building it therefore pulls in device, location and
     * app-start data sources.
     */
    private val autoDataRepositoryCache: SettingsStore by lazy { createAutoDataRepositoryCache() }

    /**
     * launchId from the constructor reaches the graph only through this property.
     */
    private val autoDataRepository: DeviceInfoProvider2 by lazy { createAutoDataRepository(launchId) }

    private val manageableData: LocationSource by lazy { createManageableData() }

    private val settingsRepository: CacheManager by lazy { createSettingsRepository() }

    private val prefsDao: PrefsDao by lazy { database.getPrefsDao() }

    private val sharedPrefsStorage by lazy { createSharedPrefsStorage() }

    private val appSetIdProvider: AppSetDataSource by lazy { createAppSetIdProvider() }

    private val installReferrerSource: ReferrerDataSource by lazy { createInstallReferrerSource() }

    private val installReferrerSourceImpl: EventSink by lazy { createInstallReferrerSourceImpl() }

    private val installReferrerRepository: InstallReferrerRepository by lazy { createInstallReferrerRepository() }

    private val gaidDataSource: GaidDataSource by lazy { createGaid() }

    private val oaidDataSource: OaidDataSource by lazy { createOaid() }

    private val fingerprintRepository: FingerprintDataSource by lazy { createFingerprintProvider() }

    private val processor: ManageableStateSource by lazy { createProcessor() }

    /**
     * The same flowEnabled switch as trackerController. EmptySessionController is what releaseApi
     * receives when the flow is off.
     */
    private val sessionController: SessionController by lazy { if (flowEnabled) createSessionController() else EmptySessionController() }

    private val sessionRepository: SessionRepository by lazy { createSessionRepository() }

    private val sessionDao: SessionDao by lazy { createSessionDao(database) }

    private val cookieMatcher: CookieMatcher by lazy { createCookieMatcher() }

    private val networkRepository: MessageRepository by lazy { createNetworkRepository() }

    private val networkConnectionDataSource: ConnectionDataSource by lazy { createNetworkConnectionDataSource() }

    private val httpRequestSender: RequestSender by lazy { createHttpMessageSender() }

    /**
     * One CertificateTrustManager instance feeds the SSL socket factory, the host-verify
     * interceptor, both HTTP clients and the request sender.
     */
    private val certificateTrustManager: AnalyticsTrustManager by lazy { createCertificateTrustManager() }

    private val sslSocketFactory: SSLSocketFactory by lazy { createSslSocketFactory() }

    /**
     * Both clients are built by identical code from the same trust manager, socket factory and
     * interceptor. Each lazy still holds its own OkHttpClient instance.
     */
    private val httpClient: OkHttpClient by lazy { createHttpClient() }

    private val httpClientSecondary: OkHttpClient by lazy { createHttpClient2() }

    private val hostVerifyInterceptor: Interceptor by lazy { createHostVerifyInterceptor() }

    /**
     * реализации создания конкретных классов
     */

    private fun sessionSourceOf(by: AnalyticsModule) = by.sessionSource

    /**
     * These accessors read the lazy property of the module they are given. Callers pass this, so
     * the result is the same instance as reading the property directly.
     */
    private fun dispatcherProviderOf(by: AnalyticsModule) = by.dispatcherProvider

    private fun networkRepositoryOf(by: AnalyticsModule) = by.networkRepository

    private fun systemTimeProviderOf(by: AnalyticsModule) = by.systemTimeProvider

    private fun createSessionSource(): SessionSource {
        return ConfigProviderImpl()
    }

    private fun createCrashFileStore(): CrashFileStoreRepository {
        return CrashFileStore(context, systemTimeProvider)
    }

    /**
     * Building the cache forces autoDataRepository, which forces settingsRepository, then
     * prefsDao, then database. So the first read of autoDataRepositoryCache opens the Room file.
     */
    private fun createAutoDataRepositoryCache(): SettingsStore {
        return AutoDataRepositoryCacheImpl(
            autoDataRepository,
            manageableData,
            dispatcherProvider,
            elapsedRealtimeClock,
            libBuildConfig,
            context,
            appStartTracker,
            appStartTrackerRef
        )
    }

    /**
     * The processor built here is a LocationGeocoder over the context and build config.
     */
    private fun createManageableData(): LocationSource {
        return ManageableDataImpl(processor, systemTimeProvider)
    }

    private fun createPostCacheEnricher() = PostCacheEnricher(
        autoDataRepositoryCache = autoDataRepositoryCache,
        settingsRepository = settingsRepository,
        sessionSource = sessionSource,
        libBuildConfig = libBuildConfig
    )

    /**
     * The declared return type Processor is what the ManageableStateSource property receives.
     */
    private fun createProcessor(): Processor {
        return LocationGeocoder(context, libBuildConfig)
    }

    private fun createGaid(): GaidDataSource {
        return AdvertisingIdProvider2(context)
    }

    private fun createOaid(): OaidDataSource {
        return AdvertisingIdProvider(context)
    }

    /**
     * Each fingerprint repository gets a fresh DeviceInfoProvider3, which shares the module's
     * single deviceServices.
     */
    private fun createFingerprintProvider(): FingerprintDataSource {
        return FingerprintRepositoryImpl(dispatcherProvider, DeviceInfoProvider3(context, deviceServices))
    }

    private fun createInstallReferrerSourceImpl(): EventSink {
        return InstallReferrerSourceImpl(context)
    }

    /**
     * installReferrerSourceImpl and installReferrerSource are separate objects, an
     * InstallReferrerSourceImpl and an AppReferrerSource, combined into one repository.
     */
    private fun createInstallReferrerRepository(): InstallReferrerRepository {
        return InstallReferrerRepositoryImpl(installReferrerSourceImpl, installReferrerSource)
    }

    private fun createInstallReferrerSource(): ReferrerDataSource {
        return AppReferrerSource(context, libBuildConfig)
    }

    private fun createSharedPrefsStorage() = SharedPrefsStorage(context)

    /**
     * Settings are backed by two stores: the Room prefs DAO and the context-based
     * SharedPrefsStorage. Both are created lazily on first use here.
     */
    private fun createSettingsRepository(): CacheManager {
        return SettingsRepositoryImpl(
            dispatchers = dispatcherProvider,
            dbSettingsDao = prefsDao,
            keyValueSource = sharedPrefsStorage
        )
    }

    /**
     * This is the only place that gathers all identifier sources (OAID, GAID, app set id, install
     * referrer and fingerprint) together with the launch id.
     */
    private fun createAutoDataRepository(launchId: String): DeviceInfoProvider2 {
        return AutoDataRepositoryImpl(
            context = context,
            dispatchers = dispatcherProvider,
            systemServices = deviceServices,
            libBuildConfig = libBuildConfig,
            settingsRepository = settingsRepository,
            oaidDataSource = oaidDataSource,
            gaidDataSource = gaidDataSource,
            appSetDataSource = appSetIdProvider,
            installReferrerRepository = installReferrerRepository,
            fpDataSource = fingerprintRepository,
            appLaunchId = launchId
        )
    }

    private fun createSystemTimeProvider() = SystemTimeProvider()

    private fun createElapsedRealtimeClock() = ElapsedRealtimeClock()

    private fun createUptimeClock() = UptimeClock()

    private fun createDeviceServices(context: Context): DeviceServices {
        return DeviceServices(context)
    }

    private fun createAppSetIdProvider() = AppSetIdProvider(context)
    /**
     * The interceptor shares certificateTrustManager with the socket factory and the sender.
     */
    private fun createHostVerifyInterceptor(): Interceptor =
        HostVerifyInterceptor(trustManager = certificateTrustManager)

    private fun createNetworkConnectionDataSource(): ConnectionDataSource {
        return NetworkConnectionDataSourceImpl(context, deviceServices)
    }

    /**
     * Each DAO factory receives the database from its lazy property, so calling one is what opens
     * the file.
     */
    private fun createCommonEventDao(database: AnalyticsDatabase): CommonEventDao {
        return database.getCommonEventDao()
    }

    private fun createEcommerceEventDao(database: AnalyticsDatabase): EcommerceEventDao {
        return database.getEcommerceEventDao()
    }

    private fun createSessionWithRemovedEcommerceDao(database: AnalyticsDatabase): SessionRemovedEcommerceDao {
        return database.getSessionRemovedEcommerceDao()
    }

    private fun createErrorEventDao(database: AnalyticsDatabase): ErrorEventDao {
        return database.getErrorEventDao()
    }

    private fun createSessionDao(database: AnalyticsDatabase): SessionDao {
        return database.getSessionDao()
    }

    /**
     * The error repository also holds crashFileStore, the same instance that sessionsRepo uses.
     */
    private fun createErrorEventRepository(): ErrorEventsRepositoryImpl {
        return ErrorEventsRepositoryImpl(errorEventDao, crashFileStore)
    }

    /**
     * sessionWithRemovedEcommerceDao is shared by this repository and
     * sessionsWithRemovedEcommerceRepo.
     */
    private fun createEcommerceEventRepository(): EcommerceEventsRepositoryImpl {
        return EcommerceEventsRepositoryImpl(
            ecommerceEventDao = ecommerceEventDao,
            sessionWithRemovedEcommerceDao = sessionWithRemovedEcommerceDao
        )
    }

    private fun createEcommerceEventRepoWithDbSessions(): SessionsWithRemovedEcommerceRepositoryImpl {
        return SessionsWithRemovedEcommerceRepositoryImpl(sessionWithRemovedEcommerceDao)
    }

    private fun createCommonEventRepoWithDbSessions(): SessionsWithRemovedEventsRepositoryImpl {
        return SessionsWithRemovedEventsRepositoryImpl(sessionRemovedEventDao)
    }

    /**
     * sessionRemovedEventDao is shared by this repository and sessionsWithRemovedEventsRepo.
     */
    private fun createCommonEventRepository(): CommonEventsRepositoryImpl {
        return CommonEventsRepositoryImpl(
            commonEventDao = commonEventDao,
            sessionWithRemovedEventDao = sessionRemovedEventDao
        )
    }

    private fun createSessionRemovedEventDao(database: AnalyticsDatabase): SessionRemovedEventDao {
        return database.getSessionRemovedEventDao()
    }

    /**
     * Building the resolver pulls in the whole network stack through networkRepository.
     */
    private fun createDeepLinkResolver(): DeepLinkResolver {
        return DeepLinkResolverImpl(autoDataRepositoryCache, networkRepository, dispatcherProvider)
    }

    /**
     * The error emitter reads from the error repository and sends through the same
     * networkRepository as the other two emitters.
     */
    private fun createErrorEmitter(): Emitter {
        return ErrorEmitterImpl(
            errorEventsRepo,
            autoDataRepositoryCache,
            postCacheEnricher,
            networkRepository,
            sessionSource,
            dispatcherProvider,
            systemTimeProvider
        )
    }

    /**
     * Session state is persisted through sessionDao, so creating this repository opens the
     * database.
     */
    private fun createSessionRepository(): SessionRepositoryImpl {
        return SessionRepositoryImpl(
            elapsedRealtimeClock,
            sessionSourceOf(this),
            appStartTracker,
            sessionDao
        )
    }

    /**
     * The cookie matcher combines the network, session, cache and settings repositories, all of
     * which are shared singletons of this module.
     */
    private fun createCookieMatcher(): CookieMatcher {
        return CookieMatcherImpl(
            dispatchers = dispatcherProvider,
            networkRepository = networkRepository,
            sessionRepository = sessionRepository,
            autoDataRepositoryCache = autoDataRepositoryCache,
            settingsRepository = settingsRepository
        )
    }

    /**
     * The network repository wraps the HTTP sender together with the connectivity source built
     * from the shared deviceServices.
     */
    private fun createNetworkRepository(): MessageRepository {
        return NetworkRepositoryImpl(networkDataSource = httpRequestSender, networkConnectionDataSource = networkConnectionDataSource)
    }

    /**
     * The sender receives both clients and, separately, the trust manager, socket factory and
     * interceptor that were already used to build them.
     */
    private fun createHttpMessageSender(): RequestSender {
        return HttpRequestSender(
            sessionSourceOf(this),
            certificateTrustManager,
            sslSocketFactory,
            hostVerifyInterceptor,
            httpClient,
            httpClientSecondary,
            dispatcherProvider
        )
    }

    /**
     * The common-event emitter combines local storage (commonEventsRepo and
     * sessionsWithRemovedEventsRepo), the cache and post-cache enricher, and the shared network
     * repository.
     */
    private fun createEventEmitter(): Emitter {
        return EventEmitterImpl(
            commonEventsRepo = commonEventsRepo,
            autoDataCache = autoDataRepositoryCache,
            postCacheEnricher = postCacheEnricher,
            sessionsWithRemovedEventsRepo = sessionsWithRemovedEventsRepo,
            messageRepository = networkRepositoryOf(this),
            sessionSource = sessionSourceOf(this),
            dispatcherProvider = dispatcherProviderOf(this),
            systemTimeProvider = systemTimeProviderOf(this)
        )
    }

    /**
     * The real controller persists through sessionRepository and reads app-start data from
     * appStartTracker.
     */
    private fun createSessionController(): SessionController {
        return SessionControllerImpl(
            dispatcherProvider,
            systemTimeProvider,
            sessionRepository,
            appStartTracker
        )
    }

    private fun createEventConverter(): EventConverter {
        return EventMapperImpl(configProvider = sessionSource)
    }

    /**
     * This enricher is read only by TrackerControllerImpl, which exists only when flowEnabled is
     * true. So sessionController here is always the SessionControllerImpl.
     */
    private fun createPreCacheEnricher() = PreCacheEnricherImpl(
        dispatcherProvider,
        autoDataRepositoryCache,
        sessionController
    )

    /**
     * Mirrors createEventEmitter, using the ecommerce repository and the
     * sessions-with-removed-ecommerce repository.
     */
    private fun createEcommerceEmitter(): Emitter {
        return EcommerceEmitterImpl(
            eventsRepository = ecommerceEventsRepo,
            autoDataRepository = autoDataRepositoryCache,
            postCacheEnricher = postCacheEnricher,
            sessionsRepository = sessionsWithRemovedEcommerceRepo,
            networkRepository = networkRepositoryOf(this),
            configProvider = sessionSourceOf(this),
            dispatchers = dispatcherProviderOf(this),
            timeSource = systemTimeProviderOf(this)
        )
    }

    private fun createBuildConfig(): LibBuildConfig {
        return DeviceInfo2()
    }

    private fun createDispatcherProvider() = DispatcherProviderImpl()

    /**
     * Passing null key managers and a null SecureRandom leaves both to the provider's defaults.
     * Trust decisions come from certificateTrustManager alone.
     */
    private fun createSslSocketFactory(): SSLSocketFactory {
        val trustManager: X509TrustManager = certificateTrustManager
        val sslContext = SSLContext.getInstance("TLS")

        sslContext.init(null, arrayOf(trustManager), null)

        return sslContext.socketFactory
    }

    /**
     * RequestFactory returns a builder, and build() produces the client. The final false argument
     * is passed unchanged to RequestFactory.
     */
    private fun createHttpClient(): OkHttpClient {

        val trustManager = certificateTrustManager
        val sslSocketFactory = sslSocketFactory
        val trustes = hostVerifyInterceptor
        libBuildConfig.isDebugBuild()

        val httpClient = RequestFactory.createHttpClient(
            trustManager,
            sslSocketFactory,
            trustes,
            false,
        )
        return httpClient.build()
    }

    private fun createHttpClient2(): OkHttpClient {

        val trustManager = certificateTrustManager
        val sslSocketFactory = sslSocketFactory
        val trustes = hostVerifyInterceptor
        libBuildConfig.isDebugBuild()

        val httpClient = RequestFactory.createHttpClient(
            trustManager,
            sslSocketFactory,
            trustes,
            false,
        )
        return httpClient.build()
    }

    /**
     * The trust manager is built from the context only. Its single instance is reused by every
     * TLS-related component above.
     */
    private fun createCertificateTrustManager(): AnalyticsTrustManager {
        return CertificateTrustManager(context)
    }
    /**
     * This lazy is declared after the properties that read it. Delegates are assigned in textual
     * order during construction, but none of them is read until construction has finished.
     */
    private val appStartTrackerImpl by lazy { createAppInfo() }

    /**
     * The app-start tracker measures with uptimeClock and reads configuration from the shared
     * sessionSource.
     */
    private fun createAppInfo() = AppStartTracker(
        appContext = context,
        upTimeSource = uptimeClock,
        configProvider = sessionSource,
    )

}

/**
 * The file name is the token plus ".analytics.db": flowId "abc" gives "abc.analytics.db", and a
 * disabled flow gives "empty.analytics.db". Each name is logged verbosely.
 */
private fun databaseFileName(mSdkToken: String) = "$mSdkToken.analytics.db"
    .also { Logger.v("DatabaseFilename", it) }

/**
 * Room opens one database file per flow id, plus a separate "empty" file when the flow is off.
 * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema version
 * changes with no migration, which discards any stored events.
 */
private fun Context.getDatabase(
    config: MtsAnalyticsConfig2,
    flowEnabled: Boolean,
) = Room.databaseBuilder(
    this,
    AnalyticsDatabase::class.java,
    databaseFileName(
        if (!flowEnabled) "empty"
        else config.flowId,
    ),
)
    .fallbackToDestructiveMigration()
    .build()
