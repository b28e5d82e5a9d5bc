/*
 * Composable view of one feedback field's header; draw passes the HeaderBlock built in the
 * constructor to j0_2.b unless the composer may skip, then registers a restart.
 */
package app.feedback;

public final class HeaderComposable extends FieldView {
    public final headers.HeaderBlock content;

    public HeaderComposable(FeedbackState state) {
        super(state);
        this.content = new headers.HeaderBlock(this, 3);
    }

    @Override
    public final void draw(androidx.compose.runtime.Composer renderer, int i) {
        androidx.compose.runtime.ComposerImpl s = (androidx.compose.runtime.ComposerImpl) renderer;
        s.beginGroup(1740184283);
        if ((i & 11) != 2 || !s.isSkipping()) {
            androidx.datastore.preferences.protobuf.j0_2.b(this.content, s, 0);
        } else {
            s.skipGroup();
        }
        androidx.compose.runtime.RecomposeScopeImpl scope = s.endGroup();
        if (scope == null) {
            return;
        }
        // A null scope means nothing in the group needs rerunning, so no restart is set; otherwise
        // recomposition reruns draw with the same i.
        scope.restart = new restarts.RestartBlock(this, i, 12);
    }
}
