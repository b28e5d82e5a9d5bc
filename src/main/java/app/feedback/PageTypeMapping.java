/*
 * Table mapping PageType ordinals to switch case numbers: REGULAR to 1, LAST to 2, every other
 * ordinal 0.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.PageType;

public abstract class PageTypeMapping {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$PageType;

    static {
        int[] iArr = new int[PageType.values().length];
        $SwitchMap$feedback$shared$sdk$api$network$entities$PageType = iArr;
        // Each assignment is guarded on its own, so a constant absent at run time leaves only its
        // own slot at 0.
        try {
            iArr[PageType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$feedback$shared$sdk$api$network$entities$PageType[PageType.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
