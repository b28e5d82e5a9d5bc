/*
 * Builds two lookup tables for switching on snackbar position enums by ordinal. The first maps
 * margin kind DP to 1; the second maps vertical gravity TOP to 1 and BOTTOM to 2.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType;

public abstract class SnackbarMarginMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] marginMapping = new int[InAppType.Snackbar.Position.Margin.MarginKind.values().length];
        // Each entry sits in its own try, so a constant absent from the enum at run time just
        // leaves its slot at 0 while the others still fill.
        try {
            marginMapping[InAppType.Snackbar.Position.Margin.MarginKind.DP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = marginMapping;
        int[] gravityMapping = new int[InAppType.Snackbar.Position.Gravity.VerticalGravity.values().length];
        try {
            gravityMapping[InAppType.Snackbar.Position.Gravity.VerticalGravity.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gravityMapping[InAppType.Snackbar.Position.Gravity.VerticalGravity.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = gravityMapping;
    }
}
