/*
 * Lookup table that turns PrivacyType ordinals into the case numbers 1 to 3 for CHECKBOX_ENABLED,
 * CHECKBOX_DISABLED and TEXT, for use by switch statements.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.PrivacyType;

public abstract class PrivacyTypeMapping {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType;

    static {
        // Sized by the enum's constants at run time; any ordinal without an entry stays 0, and a
        // missing constant is caught so only its slot stays 0.
        int[] iArr = new int[PrivacyType.values().length];
        $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType = iArr;
        try {
            iArr[PrivacyType.CHECKBOX_ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType[PrivacyType.CHECKBOX_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType[PrivacyType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
