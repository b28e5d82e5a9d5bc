/*
 * Composable view of one feedback field's toolbar; draw hands the adapter built in the constructor
 * to j0_2.c unless the composer may skip, then registers a restart.
 */
package app.feedback;

public final class ToolbarComposable extends FieldView {
    public final app.ui.CallbackAdapter content;

    public ToolbarComposable(FeedbackState state) {
        super(state);
        this.content = new app.ui.CallbackAdapter(this, 5);
    }

    @Override
    public final void draw(androidx.compose.runtime.Composer renderer, int i) {
        androidx.compose.runtime.ComposerImpl s = (androidx.compose.runtime.ComposerImpl) renderer;
        s.beginGroup(-1080939416);
        // Renders unless the masked change bits equal 2 and the composer is skipping at the same
        // time.
        if ((i & 11) != 2 || !s.isSkipping()) {
            androidx.datastore.preferences.protobuf.j0_2.c(this.content, s, 0);
        } else {
            s.skipGroup();
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = s.endGroup();
        if (scope == null) {
            return;
        }
        scope.restart = new restarts.RestartBlock(this, i, 4);
    }
}
