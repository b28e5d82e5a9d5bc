/*
 * Static composition local whose default comes from LocalDefaults.forSStyles.
 */
package app.feedback;

public abstract class SStyles {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local = new androidx.compose.runtime.StaticProvidableCompositionLocal(LocalDefaults.forSStyles);
}
