/*
 * Contract for a feedback screen: it exposes its state and repository, switches pages, takes
 * result, close, dismiss and submit callbacks, and either renders through Compose or builds an
 * Android View.
 */
package app.feedback;

import android.view.View;

public interface FeedbackView {
    ScreenState screenState();

    void selectPage(int page);

    void setOnResult(callbacks.ValueAction action);

    FeedbackRepository repository();

    void setOnClose(callbacks.Action action);

    void render(androidx.compose.runtime.Composer renderer, int changed);

    void setOnDismiss(callbacks.Action action);

    void setOnSubmit(callbacks.Action action);

    View createView(androidx.compose.runtime.internal.ComposableLambdaImpl block);
}
