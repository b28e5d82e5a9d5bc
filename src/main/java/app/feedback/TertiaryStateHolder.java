/*
 * Holds a static composition local that falls back to LocalDefaults.TERTIARY wherever no provider
 * supplies a value.
 */
package app.feedback;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class TertiaryStateHolder {
    public static final StaticProvidableCompositionLocal TERTIARY_STATE = new StaticProvidableCompositionLocal(LocalDefaults.TERTIARY);
}
