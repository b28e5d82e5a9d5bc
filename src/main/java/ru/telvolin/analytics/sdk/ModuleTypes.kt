package ru.telvolin.analytics.sdk

// The names AnalyticsModule and the emitters give the SDK's parts, joined to the interfaces the
// implementations in this package carry.

internal typealias EcommerceEventsRepository = EventDao
internal typealias ErrorEventsRepository = AutoDataRepository
internal typealias LibBuildConfig = AutoDataLogger
internal typealias InstallationInfo = Installation
internal typealias ReferrerDataSource = StepSource
internal typealias InstallReferrerRepository = ValueFetcher
