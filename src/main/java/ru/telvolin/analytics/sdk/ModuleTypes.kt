/*
 * Declares only type aliases. Each gives an SDK-wide role name to an interface or class of this
 * package, so either name denotes the same type.
 */
package ru.telvolin.analytics.sdk

// The names AnalyticsModule and the emitters give the SDK's parts, joined to the interfaces the
// implementations in this package carry.

internal typealias EcommerceEventsRepository = EventDao
internal typealias ErrorEventsRepository = AutoDataRepository
internal typealias LibBuildConfig = AutoDataLogger
internal typealias InstallationInfo = Installation
internal typealias ReferrerDataSource = StepSource
internal typealias InstallReferrerRepository = ValueFetcher
internal typealias TrackerController = SdkApi
/**
 * EmitterController is EventStorage, which AppendEmitter implements by dropping events.
 */
internal typealias EmitterController = EventStorage
/**
 * Emitter is FlagCallback, the interface through which EventEmitterImpl receives the idle-timeout
 * flag.
 */
internal typealias Emitter = FlagCallback
internal typealias SessionsWithRemovedEventsRepository = BatchSender
internal typealias SessionsWithRemovedEcommerceRepository = EventsFlusher
internal typealias DeepLinkResolver = LinkResolver
internal typealias DeepLinkResolverImpl = LinkManagerImpl
internal typealias SessionRemovedEcommerceDao = SessionWithRemovedEcommerceDao
internal typealias CrashesStore = Handler2
internal typealias CrashFileStoreRepository = CachedCrashesSource
internal typealias UncaughtExceptionsDataSource = SessionTracker
internal typealias EventEnricher = PostCacheEnricher
/**
 * EventEnricher names PostCacheEnricher, which names PostCacheEnricherImpl, so all three refer to
 * one class; EventEmitterImpl's postCacheEnricher parameter is typed through this chain.
 */
internal typealias PostCacheEnricher = PostCacheEnricherImpl
internal typealias PrefsDao = PreferenceStore
internal typealias AppSetDataSource = SessionCallback
internal typealias AppReferrerSource = InstallReferrerSource
internal typealias GaidDataSource = Resolver
internal typealias OaidDataSource = RequestProcessor
internal typealias FingerprintDataSource = EventWriter
internal typealias ManageableStateSource = Processor
internal typealias SessionController = WebSessionQueryProvider
internal typealias SessionRepository = ConfigRepository
internal typealias CookieMatcher = Startable
/**
 * A FlowHolder specialised to NetworkConnectionType, the sealed set of connection states.
 */
internal typealias ConnectionDataSource = FlowHolder<NetworkConnectionType>
internal typealias RequestSender = DeeplinkResolver
internal typealias AnalyticsTrustManager = HostVerifyingTrustManager
internal typealias AppInfo = EnabledSource
internal typealias AppStartInfo = StateHolder
