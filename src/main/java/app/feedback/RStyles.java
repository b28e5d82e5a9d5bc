/*
 * Static composition local whose default comes from LocalDefaults.forRStyles.
 */
package app.feedback;

public abstract class RStyles {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local = new androidx.compose.runtime.StaticProvidableCompositionLocal(LocalDefaults.forRStyles);
}
