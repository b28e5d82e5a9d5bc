/*
 * Shares one composable lambda that wraps the DialogScrollableColumnContent singleton as the
 * default style.
 */
package app.feedback;

public abstract class DefaultStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(550883497, false, DialogScrollableColumnContent.INSTANCE);
}
