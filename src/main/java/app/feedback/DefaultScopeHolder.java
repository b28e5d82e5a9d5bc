/*
 * Dynamic composition local whose default value comes from LocalDefaults.scopeDefault.
 */
package app.feedback;

public abstract class DefaultScopeHolder {
    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal defaultScope = new androidx.compose.runtime.DynamicProvidableCompositionLocal(LocalDefaults.scopeDefault);
}
