/*
 * Compose view that draws the footer from the shared FeedbackState. It passes one CallbackAdapter
 * to the footer renderer and registers itself to run again when recomposition is needed.
 */
package app.feedback;

import app.ui.CallbackAdapter;
import app.ui.handlers.RecomposeBlock;

public final class ComposeFooterContent extends FeedbackComposeView {

    /**
     * Created once for each view, so every composition passes the same adapter instance.
     */
    public final CallbackAdapter content = new CallbackAdapter(this, 11);

    public ComposeFooterContent(FeedbackState feedbackState) {
        super(feedbackState);
    }

    @Override
    public final void Content(androidx.compose.runtime.Composer composer, final int i) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-521537581);
        // When the change bits masked by 11 equal 2 and the composer is skipping, the body is
        // skipped and the earlier output is kept.
        if ((i & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.bumptech.glide.e_2.f(this.content, composerImpl, 0);
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // A null scope means no restart block is registered for this group.
        if (scope == null) {
            return;
        }
        // Re-runs this content on recomposition.
        scope.block = new RecomposeBlock(this, i, 9);
    }
}
