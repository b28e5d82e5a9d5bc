/*
 * Maps FieldType ordinals to case numbers 1 through 9 for switches on field type, in the order
 * written from COMMENT to SCREENSHOT. HEADER, TEXT and IMAGE get no entry, so their slots stay 0
 * and fall to a switch's default. A constant absent from the loaded enum is caught and skipped the
 * same way.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.FieldType;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType;

    static {
        int[] is = new int[FieldType.values().length];
        try {
            is[FieldType.COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.RADIO_BUTTONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.SMILES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.STARS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.RATING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.NPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.CHECK_BOXES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[FieldType.SCREENSHOT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType = is;
    }
}
