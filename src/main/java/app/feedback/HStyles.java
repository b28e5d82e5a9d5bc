/*
 * Static composition local whose default comes from LocalDefaults.forHStyles.
 */
package app.feedback;

public abstract class HStyles {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local = new androidx.compose.runtime.StaticProvidableCompositionLocal(LocalDefaults.forHStyles);
}
