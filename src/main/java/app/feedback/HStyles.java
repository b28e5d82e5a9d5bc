package app.feedback;

/**
 * Static local whose default, LocalDefaults.forHStyles, is set when the class loads.
 */
public abstract class HStyles {
    public static final compose.StaticLocal local = new compose.StaticLocal(LocalDefaults.forHStyles);
}
