/*
 * Holds a static composition local that falls back to LocalDefaults.DEFAULT wherever no provider
 * supplies a value.
 */
package app.feedback;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultStateHolder {
    public static final StaticProvidableCompositionLocal DEFAULT_STATE = new StaticProvidableCompositionLocal(LocalDefaults.DEFAULT);
}
