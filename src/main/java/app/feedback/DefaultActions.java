package app.feedback;

/**
 * Shares one composable lambda that wraps ContentLambda.actionContent as the default action.
 */
public abstract class DefaultActions {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultAction = new androidx.compose.runtime.internal.ComposableLambdaImpl(630209513, false, ContentLambda.actionContent);
}
