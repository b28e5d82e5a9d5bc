/*
 * Maps UxFbTargetPlatform ordinals to case numbers, NATIVE 1, RN 2 and FLUTTER 3, the same numbers
 * PlatformCodeResolver returns. A constant the loaded enum lacks leaves its slot at 0.
 */
package app.feedback;

import ru.ixrenia.pub.sdk.UxFbTargetPlatform;

public abstract class TargetPlatformSwitchMap {
    public static final int[] $SwitchMap$ru$ixrenia$pub$sdk$UxFbTargetPlatform;

    static {
        int[] is = new int[UxFbTargetPlatform.values().length];
        try {
            is[UxFbTargetPlatform.NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UxFbTargetPlatform.RN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UxFbTargetPlatform.FLUTTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$ixrenia$pub$sdk$UxFbTargetPlatform = is;
    }
}
