/*
 * Compose view that draws the host content from the shared FeedbackState through
 * ContentHost.render. It registers a restart block so it can run again on recomposition.
 */
package app.feedback;

import app.ui.CallbackAdapter;
import app.ui.handlers.RecomposeBlock;

public final class ComposeHostContent extends FeedbackComposeView {

    /**
     * Created once for each view, so every composition hands ContentHost the same adapter.
     */
    public final CallbackAdapter content = new CallbackAdapter(this, 10);

    public ComposeHostContent(FeedbackState feedbackState) {
        super(feedbackState);
    }

    @Override
    public final void Content(androidx.compose.runtime.Composer composer, final int i) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(410725132);
        // When the change bits masked by 11 equal 2 and the composer is skipping, rendering is
        // skipped and the last output is kept.
        if ((i & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            wrappers.ContentHost.render(this.content, composerImpl, 0);
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // Without a restart scope there is nowhere to attach the block, so the method stops here.
        if (scope == null) {
            return;
        }
        // Re-runs this content on recomposition.
        scope.block = new RecomposeBlock(this, i, 8);
    }
}
