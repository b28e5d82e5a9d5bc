package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.content.Context;

import widget.FrameLayoutBase;

public final class InAppContainerView extends FrameLayoutBase {

    /**
     * Creates a new view with a generated ID.
     */
    public InAppContainerView(Context context) {
        super(context);
        // Each instance gets a freshly generated ID, so several containers do not collide.
        setId(generateViewId());
    }
}
