/*
 * Holds a lookup table for switching on the close-button size kind: DP maps to 1, and every other
 * kind stays 0.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import cloud.galvenor.mobile_sdk.inapp.domain.models.Element;

public abstract class CloseButtonSizeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] kindMapping = new int[Element.CloseButton.Size.Kind.values().length];
        try {
            kindMapping[Element.CloseButton.Size.Kind.DP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = kindMapping;
    }
}
