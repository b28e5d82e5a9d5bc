/*
 * Static composition local whose default comes from LocalDefaults.forTStyles.
 */
package app.feedback;

public abstract class TStyles {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local = new androidx.compose.runtime.StaticProvidableCompositionLocal(LocalDefaults.forTStyles);
}
