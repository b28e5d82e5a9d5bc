/*
 * Builds the shared provider graph for the feedback feature from a module, an Android context, a
 * token, a repository, config, settings and an event tracker. Fixed inputs become ValueProvider.of
 * values; computed objects come from factories passed through Memoized.wrap, and each later
 * factory receives providers assigned before it, so statement order is dependency order.
 * FeedbackComponent reads several of these fields, among them eventTrackerProvider,
 * repositoryProvider, dispatcherProvider, coroutineScopeProvider, uiStateProvider and
 * themeProvider.
 */
package app.feedback;

import android.content.Context;

public final class FeedbackServices {
    public final FeedbackServices self = this;
    public final FeedbackConfig config;
    public final Context context;
    public final FeedbackRepository repository;
    public final EventTracker eventTracker;
    public final inject.Provider dispatcherProvider;
    public final inject.ValueProvider repositoryProvider;
    public final inject.ValueProvider settingsProvider;
    public final inject.Provider preferencesProvider;
    public final inject.ValueProvider contextProvider;
    public final inject.Provider storageProvider;
    public final inject.ValueProvider configProvider;
    public final inject.Provider jsonProvider;
    public final inject.Provider clockProvider;
    public final inject.Provider sessionProvider;
    public final inject.ValueProvider eventTrackerProvider;
    public final inject.Provider trackingProvider;
    public final inject.ValueProvider deviceInfoProvider;
    public final inject.ValueProvider tokenProvider;
    public final inject.ValueProvider baseUrlProvider;
    public final inject.ValueProvider apiProvider;
    public final inject.Provider apiClientProvider;
    public final inject.ValueProvider uploaderProvider;
    public final inject.Provider imageLoaderProvider;
    public final inject.Provider schedulerProvider;
    public final inject.Provider remoteSourceProvider;
    public final inject.ValueProvider screenshotProvider;
    public final inject.ValueProvider permissionProvider;
    public final inject.Provider cacheProvider;
    public final inject.Provider uiStateProvider;
    public final inject.Provider campaignProvider;
    public final inject.Provider campaignRepositoryProvider;
    public final inject.Provider interactorProvider;
    public final inject.Provider coroutineScopeProvider;
    public final inject.Provider themeProvider;

    public FeedbackServices(modules.FeedbackModule feedbackModule, Context context, String token, FeedbackRepository repository, FeedbackConfig config, FeedbackSettings settings, EventTracker eventTracker) {
        this.config = config;
        this.context = context;
        this.repository = repository;
        this.eventTracker = eventTracker;
        // Five ModuleBinding instances share feedbackModule and differ only in their integer: 2
        // here, then 4, 0, 3 and 1 below, each used once.
        this.dispatcherProvider = inject.Memoized.wrap(new ModuleBinding(feedbackModule, 2));
        this.repositoryProvider = inject.ValueProvider.of(repository);
        this.settingsProvider = inject.ValueProvider.of(settings);
        // A fixed name string is the third input of preferencesProvider, after repository and
        // settings.
        inject.ValueProvider sdkName = inject.ValueProvider.of("IxreNia");
        this.preferencesProvider = inject.Memoized.wrap(new CombinedFactory((inject.Provider) this.repositoryProvider, (inject.Provider) this.settingsProvider, sdkName, 3));
        this.contextProvider = inject.ValueProvider.of(context);
        // storageProvider and the screenshot binding both build InstanceBinding over
        // contextProvider, with 0 and 1.
        this.storageProvider = inject.Memoized.wrap(new InstanceBinding(this.contextProvider, 0));
        this.configProvider = inject.ValueProvider.of(config);
        this.jsonProvider = inject.Memoized.wrap(new ModuleBinding(feedbackModule, 4));
        this.clockProvider = inject.Memoized.wrap(new time.ClockFactory(feedbackModule, 4));
        // sessionProvider needs storage, preferences, config, json and clock, so all five are
        // assigned above it.
        this.sessionProvider = inject.Memoized.wrap(new sessions.SessionFactory(this.storageProvider, this.preferencesProvider, this.configProvider, this.jsonProvider, this.clockProvider, 4));
        this.eventTrackerProvider = inject.ValueProvider.of(eventTracker);
        // trackingProvider wraps the tracker again through InstanceBinding with 2; only
        // moduleTracking reads it.
        this.trackingProvider = inject.Memoized.wrap(new InstanceBinding(this.eventTrackerProvider, 2));
        inject.Provider moduleDefaults = inject.Memoized.wrap(new ModuleBinding(feedbackModule, 0));
        // deviceFactory is not wrapped itself; only the DeviceInfoSource holding it becomes a
        // fixed-value provider.
        device.DeviceFactory deviceFactory = new device.DeviceFactory(this.repositoryProvider, this.preferencesProvider, moduleDefaults, 6);
        this.deviceInfoProvider = inject.ValueProvider.of(new DeviceInfoSource(deviceFactory));
        // The token is read only by apiConfig.
        this.tokenProvider = inject.ValueProvider.of(token);
        // The base address is the ixrenia_base_url setting; it is not taken from config or from the module.
        this.baseUrlProvider = inject.ValueProvider.of(context.getString(ru.sytenor.plus.R.string.ixrenia_base_url));
        inject.ValueProvider apiVersion = inject.ValueProvider.of("18");
        // apiConfig takes repository, token, base URL and a literal string provider, so token and
        // base URL must be assigned first.
        com.google.firebase.messaging.t_2 apiConfig = new com.google.firebase.messaging.t_2(this.repositoryProvider, this.tokenProvider, this.baseUrlProvider, apiVersion);
        this.apiProvider = inject.ValueProvider.of(new MessageBundleBuilder(apiConfig));
        // apiClientProvider is read four times below: by the upload factory, remoteSourceProvider,
        // campaign factory field a and campaignRepositoryProvider.
        this.apiClientProvider = inject.Memoized.wrap(new CombinedFactory(this.apiProvider, (inject.Provider) this.repositoryProvider, (inject.Provider) this.contextProvider, 1));
        sessions.SectionFactory uploadFactory = new sessions.SectionFactory(2, this.apiClientProvider, this.preferencesProvider);
        this.uploaderProvider = inject.ValueProvider.of(new UploadSource(uploadFactory));
        this.imageLoaderProvider = inject.Memoized.wrap(new screens.ImageFactory(feedbackModule, this.contextProvider, this.repositoryProvider));
        this.schedulerProvider = inject.Memoized.wrap(new ModuleBinding(feedbackModule, 3));
        this.remoteSourceProvider = inject.Memoized.wrap(new ProviderFactory2(this.apiClientProvider, 1));
        InstanceBinding screenshotBinding = new InstanceBinding(this.contextProvider, 1);
        this.screenshotProvider = inject.ValueProvider.of(new ScreenshotSource(screenshotBinding));
        this.permissionProvider = inject.ValueProvider.of(new PermissionSource());
        // cacheProvider reaches storageProvider through a ProviderFactory2 with 2;
        // remoteSourceProvider uses the same class with 1.
        this.cacheProvider = inject.Memoized.wrap(new ProviderFactory2(this.storageProvider, 2));
        this.uiStateProvider = inject.Memoized.wrap(new ModuleBinding(feedbackModule, 1));
        // Fields a through f are set one by one after construction and all before Memoized.wrap
        // receives the factory, so it carries every provider when wrapped.
        com.google.crypto.tink.internal.s_2 campaignFactory = new com.google.crypto.tink.internal.s_2();
        campaignFactory.a = this.apiClientProvider;
        campaignFactory.b = this.preferencesProvider;
        campaignFactory.c = this.repositoryProvider;
        campaignFactory.d = this.cacheProvider;
        campaignFactory.e = this.sessionProvider;
        campaignFactory.f = this.uiStateProvider;
        this.campaignProvider = inject.Memoized.wrap(campaignFactory);
        this.campaignRepositoryProvider = inject.Memoized.wrap(new screens.RepositoryFactory(this.apiClientProvider, this.campaignProvider, this.preferencesProvider, this.clockProvider, 2));
        // moduleTracking combines the module with trackingProvider and is used only by
        // interactorProvider.
        inject.Provider moduleTracking = inject.Memoized.wrap(new ProviderFactory2(feedbackModule, this.trackingProvider));
        // interactorProvider takes eight providers and a trailing 2, campaignProvider among them,
        // so the campaign factory must be wrapped first.
        this.interactorProvider = inject.Memoized.wrap(new interactors.InteractorFactory(this.preferencesProvider, this.campaignProvider, this.sessionProvider, this.configProvider, moduleTracking, this.dispatcherProvider, this.repositoryProvider, this.clockProvider, 2));
        this.coroutineScopeProvider = inject.Memoized.wrap(new bindings.ModuleFactory(feedbackModule, 5));
        // themeProvider wraps a shared static instance, while every other Memoized provider here
        // wraps a newly built factory.
        this.themeProvider = inject.Memoized.wrap(defaults.DefaultProviders.instance);
    }
}
