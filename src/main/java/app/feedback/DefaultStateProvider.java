/*
 * Supplies field state that is never updated. getState passes ListUtils.defaultList() to d_2.g on
 * each call and returns the MutableState it gets back, while updateRange ignores all its
 * arguments.
 */
package app.feedback;

import collectionutils.ListUtils;
import androidx.compose.runtime.MutableState;
import ixrenia.UxFbWrapper;

public final class DefaultStateProvider implements FieldStateProvider {
    @Override
    public final MutableState getState() {
        return androidx.compose.runtime.d_2.g(ListUtils.defaultList());
    }

    @Override
    public final void updateRange(int i, int i2, UxFbWrapper uxFbWrapper) {
    }
}
