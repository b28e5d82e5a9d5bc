package app.feedback;

/**
 * Static local whose default, LocalDefaults.forSStyles, is set when the class loads.
 */
public abstract class SStyles {
    public static final compose.StaticLocal local = new compose.StaticLocal(LocalDefaults.forSStyles);
}
