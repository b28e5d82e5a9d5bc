/*
 * Builds a table from AttributeRule ordinals to case numbers 1 through 5, once, when the class is
 * first loaded.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.AttributeRule;

// Ordinal lookup table used by switches over AttributeRule.
public abstract class AttributeRuleMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$AttributeRule;

    static {
        // Each slot starts at 0, so any AttributeRule constant not set below maps to 0 and matches
        // no numbered case.
        int[] rules = new int[AttributeRule.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves its slot at
        // 0 and the class still loads.
        try {
            rules[AttributeRule.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rules[AttributeRule.CONTAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rules[AttributeRule.NUMBER_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            rules[AttributeRule.DATE_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            rules[AttributeRule.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$AttributeRule = rules;
    }
}
