package app.feedback;

import collectionutils.ListUtils;
import uiruntime.ObservableState;
import wrappers.SdkWrapper;

public final class DefaultStateProvider implements FieldStateProvider {
    @Override
    public final ObservableState getState() {
        // Wraps ListUtils.defaultList() in an observable state.
        return androidx.compose.runtime.d_2.g(ListUtils.defaultList());
    }

    /**
     * Range updates are ignored by this provider.
     */
    @Override
    public final void updateRange(int i, int i2, SdkWrapper sdkWrapper) {
    }
}
