package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowInAppContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public InAppPresenter presenterRef;
    public final InAppPresenter presenter;

    /**
     * Creates an instance of this continuation
     * for the provided {@code presenter} and suspended {@code completion}.
     *
     * @param presenter the in-app presenter to resume
     * @param completion the calling coroutine
     */
    public ShowInAppContinuation(
            InAppPresenter presenter,
            Continuation completion
    ) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumption for awaitShow; the lower bits still hold
        // the state.
        this.label |= 0x80000000;
        // awaitShow is static, so the presenter is passed explicitly.
        return InAppPresenter.awaitShow(presenter, null, this);
    }
}
