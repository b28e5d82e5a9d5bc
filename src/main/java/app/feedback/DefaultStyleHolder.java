/*
 * Shares one composable lambda that wraps ContentLambda.styleContent as the default style.
 */
package app.feedback;

public abstract class DefaultStyleHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(898212524, false, ContentLambda.styleContent);
}
