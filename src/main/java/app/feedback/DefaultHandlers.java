package app.feedback;

public abstract class DefaultHandlers {

    /**
     * Static provider. Readers with no enclosing value get LocalDefaults.handlerDefault.
     */
    public static final runtime.StaticLocalProvider defaultHandler = new runtime.StaticLocalProvider(LocalDefaults.handlerDefault);
}
