package app.feedback;

/**
 * Unlike the other style locals, this one is dynamic. Its default is LocalDefaults.forWStyles.
 */
public abstract class WStyles {
    public static final compose.DynamicLocal local = new compose.DynamicLocal(LocalDefaults.forWStyles);
}
