package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import ui.InAppUi;

import work.info.LogListener;

import kotlinx.coroutines.CoroutineScope;

/**
 * Groups the scope, presenter, UI and logger passed together; every field is final and set only
 * here.
 */
public final class PresenterDependencies {
    public final CoroutineScope scope;
    public final InAppPresenter presenter;
    public final InAppUi ui;
    public final LogListener logger;

    public PresenterDependencies(
        CoroutineScope scope,
        InAppPresenter presenter,
        InAppUi ui,
        LogListener logger
    ) {
        this.scope = scope;
        this.presenter = presenter;
        this.ui = ui;
        this.logger = logger;
    }
}
