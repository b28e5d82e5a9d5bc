package app.feedback;

/**
 * Static composition local whose default value comes from LocalDefaults.handlerDefault.
 */
public abstract class DefaultHandlers {

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal defaultHandler = new androidx.compose.runtime.StaticProvidableCompositionLocal(LocalDefaults.handlerDefault);
}
