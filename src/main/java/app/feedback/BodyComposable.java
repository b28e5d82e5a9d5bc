/*
 * Composable view of one feedback field's body; draw renders the adapter built in the constructor
 * through ScreenViews.body and arranges to be rerun on recomposition.
 */
package app.feedback;

public final class BodyComposable extends FieldView {
    public final app.ui.CallbackAdapter content;

    public BodyComposable(FeedbackState state) {
        super(state);
        this.content = new app.ui.CallbackAdapter(this, 7);
    }

    @Override
    public final void draw(androidx.compose.runtime.Composer renderer, int i) {
        androidx.compose.runtime.ComposerImpl s = (androidx.compose.runtime.ComposerImpl) renderer;
        s.beginGroup(824246278);
        // Rendering is skipped only when the masked change bits equal exactly 2 and the composer
        // reports skipping; any other bit pattern renders the body.
        if ((i & 11) != 2 || !s.isSkipping()) {
            screens.ScreenViews.body(this.content, s, 0);
        } else {
            s.skipGroup();
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = s.endGroup();
        if (scope == null) {
            return;
        }
        scope.restart = new restarts.RestartBlock(this, i, 6);
    }
}
