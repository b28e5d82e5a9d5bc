/*
 * Maps the first two HeaderPosition slots, 0 and 1, to cases 1 and 2.
 */
package app.feedback;

// Ordinal lookup table used by switches over HeaderPosition.
public abstract class ScreenKindMap {
    public static final int[] $SwitchMap$app$feedback$HeaderPosition;

    static {
        int[] positions = new int[HeaderPosition.values().length];
        try {
            // The indices are written as numbers, so HeaderPosition needs at least two constants
            // or class loading fails.
            positions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feedback$HeaderPosition = positions;
    }
}
