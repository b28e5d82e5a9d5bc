/*
 * Groups a coroutine scope, a web view presenter, an in-app UI and a logger into one holder whose
 * final fields are set once by the constructor.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import ui.InAppUi;

import logging.Logger;

import kotlinx.coroutines.CoroutineScope;

public final class PresenterDependencies {
    public final CoroutineScope scope;
    public final WebViewPresenter presenter;
    public final InAppUi ui;
    public final Logger logger;

    public PresenterDependencies(
        CoroutineScope scope,
        WebViewPresenter presenter,
        InAppUi ui,
        Logger logger
    ) {
        this.scope = scope;
        this.presenter = presenter;
        this.ui = ui;
        this.logger = logger;
    }
}
