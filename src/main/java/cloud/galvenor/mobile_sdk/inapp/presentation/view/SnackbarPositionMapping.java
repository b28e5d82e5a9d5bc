/*
 * Holds the same two snackbar tables as the margin mapping but in the other order. Table 0 maps
 * vertical gravity TOP to 1 and BOTTOM to 2; table 1 maps margin kind DP to 1.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType;

public abstract class SnackbarPositionMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Arrays are sized by the enum's value count, so any constant without an entry reads 0.
        int[] gravityMapping = new int[InAppType.Snackbar.Position.Gravity.VerticalGravity.values().length];
        try {
            gravityMapping[InAppType.Snackbar.Position.Gravity.VerticalGravity.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMapping[InAppType.Snackbar.Position.Gravity.VerticalGravity.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = gravityMapping;
        int[] marginMapping = new int[InAppType.Snackbar.Position.Margin.MarginKind.values().length];
        try {
            marginMapping[InAppType.Snackbar.Position.Margin.MarginKind.DP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = marginMapping;
    }
}
