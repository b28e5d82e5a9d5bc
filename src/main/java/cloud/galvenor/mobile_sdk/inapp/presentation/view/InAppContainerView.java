package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class InAppContainerView extends AppCompatImageView {

    /**
     * Creates a new view with a generated ID.
     */
    public InAppContainerView(Context context) {
        super(context);
        // Each instance gets a freshly generated ID, so several containers do not collide.
        setId(generateViewId());
    }
}
