/*
 * Holds a static composition local that falls back to LocalDefaults.SECONDARY wherever no provider
 * supplies a value.
 */
package app.feedback;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SecondaryStateHolder {
    public static final StaticProvidableCompositionLocal SECONDARY_STATE = new StaticProvidableCompositionLocal(LocalDefaults.SECONDARY);
}
