/*
 * Holds one static composable lambda, with tracking off, that wraps ContentLambda.styleContent.
 */
package app.feedback;

public abstract class ComposeStyle {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl block = new androidx.compose.runtime.internal.ComposableLambdaImpl(790624531, false, ContentLambda.styleContent);
}
