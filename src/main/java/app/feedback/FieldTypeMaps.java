/*
 * Builds two lookup tables when the class first loads. One maps FieldType ordinals to case numbers
 * 1 through 12, and the other maps ModeType ordinals to 1 and 2. A constant not listed stays 0, so
 * a switch reading the table takes no numbered branch for it.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.FieldType;
import feedback.shared.sdk.api.network.entities.ModeType;

// Ordinal lookup tables used by switches over FieldType and ModeType.
public abstract class FieldTypeMaps {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$ModeType;

    static {
        // The case numbers follow this listing order, from HEADER as 1 to STARS as 12, and do not
        // depend on the enum's declaration order.
        int[] fieldTypes = new int[FieldType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, so the class still
        // loads and that slot stays 0.
        try {
            fieldTypes[FieldType.HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.SMILES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.RADIO_BUTTONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.CHECK_BOXES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.NPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.SCREENSHOT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.RATING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[FieldType.STARS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType = fieldTypes;
        // SINGLE maps to 1 and MULTI to 2, the same numbers FeedbackFieldEdit uses for its mode.
        int[] modeTypes = new int[ModeType.values().length];
        try {
            modeTypes[ModeType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeTypes[ModeType.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$ModeType = modeTypes;
    }
}
