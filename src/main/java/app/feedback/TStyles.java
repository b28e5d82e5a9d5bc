package app.feedback;

/**
 * Static local whose default, LocalDefaults.forTStyles, is set when the class loads.
 */
public abstract class TStyles {
    public static final compose.StaticLocal local = new compose.StaticLocal(LocalDefaults.forTStyles);
}
