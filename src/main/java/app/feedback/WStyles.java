/*
 * Dynamic composition local defaulting to LocalDefaults.forWStyles; unlike the static ones, its
 * reads are tracked per reader.
 */
package app.feedback;

public abstract class WStyles {
    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal local = new androidx.compose.runtime.DynamicProvidableCompositionLocal(LocalDefaults.forWStyles);
}
