/*
 * Holds a table for switching on WidgetType: the constant at ordinal 0 is case 1, and every other
 * constant stays 0.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

public abstract class WidgetTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] typeMapping = new int[WidgetType.values().length];
        try {
            WidgetType[] values = WidgetType.values();
            typeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = typeMapping;
    }
}
