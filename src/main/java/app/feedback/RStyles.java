package app.feedback;

/**
 * Static local whose default, LocalDefaults.forRStyles, is set when the class loads.
 */
public abstract class RStyles {
    public static final compose.StaticLocal local = new compose.StaticLocal(LocalDefaults.forRStyles);
}
