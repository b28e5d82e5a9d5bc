/*
 * Maps UxFbLifecycleRule ordinals to case numbers for switches on lifecycle rules: ON_START gets
 * 1, ON_RESUME 2 and SKIP 3. A constant the loaded enum lacks leaves its slot at 0.
 */
package app.feedback;

import ru.ixrenia.pub.sdk.UxFbLifecycleRule;

public abstract class LifecycleRuleSwitchMap {
    public static final int[] $SwitchMap$ru$ixrenia$pub$sdk$UxFbLifecycleRule;

    static {
        int[] is = new int[UxFbLifecycleRule.values().length];
        try {
            is[UxFbLifecycleRule.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UxFbLifecycleRule.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UxFbLifecycleRule.SKIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$ixrenia$pub$sdk$UxFbLifecycleRule = is;
    }
}
