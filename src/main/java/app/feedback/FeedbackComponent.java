/*
 * Wires the per-screen object graph for a feedback form on top of the shared FeedbackServices and
 * a ShapeStateHolder. The constructor turns each input into a provider, passes factories through
 * Memoized.wrap, and feeds earlier providers into later ones, so statement order decides what each
 * factory receives. A placeholder ProviderFactory2 breaks the one cycle: the view model is built
 * against it, and its delegate is filled in only after the field and page states that depend on
 * that view model exist.
 */
package app.feedback;

public final class FeedbackComponent {

    public final FeedbackServices services;
    public final inject.Provider eventSource;
    public final inject.ValueProvider eventSourceHolder;
    public final inject.Provider graphHolder;
    public final inject.Provider screenConfig;
    public final ProviderFactory2 feedbackDelegate;
    public final inject.Provider viewModel;
    public final inject.Provider fieldHeaderState;
    public final inject.Provider feedbackState;
    public final inject.Provider feedbackViewState;
    public final inject.ValueProvider sectionInputHeader;
    public final inject.ValueProvider uiHolder;
    public final inject.ValueProvider sectionText;
    public final inject.ValueProvider rating;
    /** The host's campaign listener. */
    public final ListenerHolder feedbackEventsListener = ru.ixrenia.pub.sdk.IxreNia.INSTANCE.getListeners();
    /**
     * Created along with the component, before the constructor body runs, and handed out unchanged
     * by logger().
     */
    private final FeedbackLogger logger = new FeedbackLogger();

    public FeedbackComponent(FeedbackServices feedbackServices, ShapeStateHolder shapeStateHolder, bindings.ModuleFactory moduleFactory, EventSourceHolder eventSourceHolder, ScreenArgs screenArgs) {
        this.services = feedbackServices;
        // The screen arguments become a fixed-value provider that only the eventSource factory
        // receives.
        inject.ValueProvider screenArgsProvider = inject.ValueProvider.of(screenArgs);
        // These casts assume the holder's fields hold ValueProvider or Provider instances; a field
        // of another type fails here with ClassCastException.
        inject.ValueProvider rightEdge = (inject.ValueProvider) shapeStateHolder.rightEdge;
        inject.Provider bottomRightSize = (inject.Provider) shapeStateHolder.bottomRightSize;
        inject.Provider topRightSize = (inject.Provider) shapeStateHolder.topRightSize;
        inject.Provider topEdge = shapeStateHolder.topEdge;
        inject.Provider dispatcher = feedbackServices.dispatcherProvider;
        inject.ValueProvider leftEdge = (inject.ValueProvider) shapeStateHolder.leftEdge;
        inject.Provider coroutineScope = feedbackServices.coroutineScopeProvider;
        // fieldHeaderState reuses this provider below, so it has to be assigned before that
        // factory is built.
        this.eventSource = inject.Memoized.wrap(new interactors.InteractorFactory(rightEdge, bottomRightSize, screenArgsProvider, topRightSize, topEdge, dispatcher, leftEdge, coroutineScope, 1));
        this.eventSourceHolder = inject.ValueProvider.of(eventSourceHolder);
        inject.ValueProvider graphTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider graphRepository = feedbackServices.repositoryProvider;
        this.graphHolder = inject.Memoized.wrap(new screens.ScreenFactory(2, graphTracker, graphRepository));
        // defaultState comes from a static on ScreenViews and is wrapped on its own; only
        // screenConfig uses it.
        inject.Provider defaultState = inject.Memoized.wrap(screens.ScreenViews.defaultState);
        inject.ValueProvider configTracker = feedbackServices.eventTrackerProvider;
        this.screenConfig = inject.Memoized.wrap(new CombinedFactory(this.graphHolder, defaultState, configTracker, 0));
        // Created empty so viewModel and the session factory can take it now; its delegate is
        // assigned further down, once feedbackState and pageState exist.
        this.feedbackDelegate = new ProviderFactory2();
        this.viewModel = inject.Memoized.wrap(new viewmodel.ViewModelFactory(moduleFactory, this.feedbackDelegate));
        // The component hands itself out mid-construction; fields assigned later in this
        // constructor, such as sectionInputHeader or rating, are still null until it returns.
        inject.ValueProvider component = inject.ValueProvider.of(this);
        inject.ValueProvider headerTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider headerRightEdge = (inject.ValueProvider) shapeStateHolder.rightEdge;
        inject.ValueProvider headerBottomEdge = (inject.ValueProvider) shapeStateHolder.bottomEdge;
        inject.Provider uiState = feedbackServices.uiStateProvider;
        inject.Provider headerEventSource = this.eventSource;
        inject.ValueProvider headerRepository = feedbackServices.repositoryProvider;
        inject.Provider theme = feedbackServices.themeProvider;
        // fieldHeaderState collects eleven dependencies, including viewModel and this component,
        // so it must follow both; feedbackState and pageState are then built on it.
        this.fieldHeaderState = inject.Memoized.wrap(new FieldStateFactory(headerTracker, headerRightEdge, headerBottomEdge, uiState, headerEventSource, this.eventSourceHolder, this.screenConfig, headerRepository, this.viewModel, component, theme));
        inject.ValueProvider stateTracker = feedbackServices.eventTrackerProvider;
        this.feedbackState = inject.Memoized.wrap(new screens.ScreenStateFactory(4, stateTracker, this.fieldHeaderState));
        inject.ValueProvider viewStateTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider viewStateRepository = feedbackServices.repositoryProvider;
        this.feedbackViewState = inject.Memoized.wrap(new screens.ViewStateFactory(4, viewStateTracker, viewStateRepository));
        inject.ValueProvider pageTracker = feedbackServices.eventTrackerProvider;
        // pageState stays local; only the delegate below uses it.
        inject.Provider pageState = inject.Memoized.wrap(new CombinedFactory(pageTracker, this.fieldHeaderState, this.feedbackViewState, 4));
        ProviderFactory2 delegateFactory = this.feedbackDelegate;
        inject.ValueProvider delegateRightEdge = (inject.ValueProvider) shapeStateHolder.rightEdge;
        // delegate depends, through feedbackState and fieldHeaderState, on viewModel, which
        // already holds feedbackDelegate; that loop is why the delegate is attached afterwards
        // instead of being passed in.
        inject.Provider delegate = inject.Memoized.wrap(new CombinedFactory(moduleFactory, delegateRightEdge, this.feedbackState, pageState));
        // the delegate may only be set once
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        delegateFactory.delegate = delegate;
        inject.ValueProvider inputTracker = feedbackServices.eventTrackerProvider;
        // All four factories from here on take the holder's bottomEdge alongside the event
        // tracker.
        inject.ValueProvider inputBottomEdge = (inject.ValueProvider) shapeStateHolder.bottomEdge;
        sessions.SessionFactory inputFactory = new sessions.SessionFactory(inputTracker, inputBottomEdge, this.feedbackDelegate, this.graphHolder, this.feedbackViewState, 5);
        // The last four providers each wrap one object built over a plain factory, not over a
        // Memoized.wrap provider.
        this.sectionInputHeader = inject.ValueProvider.of(new SectionInputHeader(inputFactory));
        inject.ValueProvider holderTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider holderBottomEdge = (inject.ValueProvider) shapeStateHolder.bottomEdge;
        holders.HolderFactory holderFactory = new holders.HolderFactory(3, holderTracker, holderBottomEdge);
        this.uiHolder = inject.ValueProvider.of(new UiHolder(holderFactory));
        inject.ValueProvider textTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider textBottomEdge = (inject.ValueProvider) shapeStateHolder.bottomEdge;
        sessions.SectionFactory textFactory = new sessions.SectionFactory(3, textTracker, textBottomEdge);
        this.sectionText = inject.ValueProvider.of(new SectionTextComponent(textFactory));
        inject.ValueProvider ratingTracker = feedbackServices.eventTrackerProvider;
        inject.ValueProvider ratingBottomEdge = (inject.ValueProvider) shapeStateHolder.bottomEdge;
        screens.ScreenStateFactory ratingFactory = new screens.ScreenStateFactory(3, ratingTracker, ratingBottomEdge);
        this.rating = inject.ValueProvider.of(new RatingComponent(ratingFactory));
    }

    /** The SDK's event log. */
    public final FeedbackLogger logger() {
        return logger;
    }
}
