/*
 * Contract for an in-app view's host: close and stop events, show and hide of form data, URL
 * overriding, error reporting and access to the presenter.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import app.tasks.InAppMessage;

import errors.InAppException;

public interface InAppViewListener {
    void onClose();
    void onStop();
    void show(InAppMessage formData) throws InAppException;
    void hide(InAppMessage formData) throws InAppException;
    boolean shouldOverrideUrl(String url, Boolean isForMainFrame);
    void onError(Object error);
    WebViewPresenter getPresenter();
}
