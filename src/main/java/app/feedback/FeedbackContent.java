/*
 * Renders feedback content in Compose by running the default action's renderer inside two nested
 * restartable groups. Both groups are skipped when the caller's flags allow it and the composer is
 * skipping. Each group that closes with a scope gets a restart block, so the runtime can rerun
 * that group alone.
 */
package app.feedback;

import app.ui.handlers.RestartCallback;
import composables.ComposableRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

public final class FeedbackContent extends FieldState {
    @Override
    public final void Content(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(1984643916);
        // When bit 0 of i is clear and the composer is skipping, the whole group is skipped
        // without rendering.
        if ((i & 1) == 0 && composerImpl.isSkipping()) {
            composerImpl.skipGroup();
        } else {
            composerImpl.startGroup(272277730);
            if (!composerImpl.isSkipping()) {
                ComposableRenderer.render(DefaultActions.defaultAction, composerImpl, 6);
            } else {
                composerImpl.skipGroup();
            }
            RecomposeScopeImpl innerScope = composerImpl.endGroup();
            if (innerScope != null) {
                innerScope.updateBlock = new RestartLambda(0, 1);
            }
        }
        RecomposeScopeImpl scope = composerImpl.endGroup();
        // A null scope leaves nothing to restart this group, so no callback is attached.
        if (scope == null) {
            return;
        }
        scope.updateBlock = new RestartCallback(this, i, 16);
    }

    public FeedbackContent(FeedbackState feedbackState) {
        super(feedbackState);
    }
}
