package app.feedback;

public abstract class DefaultScopeHolder {
    /**
     * Shared provider. Readers with no enclosing value get LocalDefaults.scopeDefault.
     */
    public static final runtime.LocalProvider defaultScope = new runtime.LocalProvider(LocalDefaults.scopeDefault);
}
