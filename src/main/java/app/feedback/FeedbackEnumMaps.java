/*
 * Builds four lookup tables when the class first loads. Each one maps an enum's ordinal to a case
 * number starting at 1, and 0 means no case. The tables cover PageType, page elements,
 * TransformRule and TransformType, and the rest of the code reads them to choose a branch without
 * comparing constants directly.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.PageType;
import feedback.shared.sdk.api.network.entities.TransformRule;
import feedback.shared.sdk.api.network.entities.TransformType;

// Ordinal lookup tables used by switches over these enums.
public abstract class FeedbackEnumMaps {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$PageType;
    public static final int[] $SwitchMap$app$feedback$PageElementType;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$TransformRule;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$TransformType;

    static {
        // PageType: REGULAR maps to 1 and LAST to 2, and any other page type stays 0.
        int[] pageTypes = new int[PageType.values().length];
        try {
            pageTypes[PageType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$PageType = pageTypes;
        // The element table is sized from SectionType, and only slot 12 is given case 1.
        // SectionType therefore needs at least 13 constants: a shorter enum throws
        // ArrayIndexOutOfBoundsException, and only NoSuchFieldError is caught here.
        int[] elementTypes = new int[SectionType.values().length];
        try {
            elementTypes[12] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feedback$PageElementType = elementTypes;
        // TransformRule: EQUAL, FILLED, CONTAINS and UNFILLED map to 1 through 4 in that order.
        int[] transformRules = new int[TransformRule.values().length];
        try {
            // A NoSuchFieldError from a missing constant leaves that slot at 0 and lets the class
            // load anyway.
            transformRules[TransformRule.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transformRules[TransformRule.FILLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transformRules[TransformRule.CONTAINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            transformRules[TransformRule.UNFILLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$TransformRule = transformRules;
        // TransformType: URL maps to 1, DEEPLINK to 2 and PAGE to 3.
        int[] transformTypes = new int[TransformType.values().length];
        try {
            transformTypes[TransformType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transformTypes[TransformType.DEEPLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transformTypes[TransformType.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$TransformType = transformTypes;
    }
}
