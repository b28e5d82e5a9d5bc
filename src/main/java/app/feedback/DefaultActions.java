package app.feedback;

public abstract class DefaultActions {

    /**
     * Shared composable built once from ContentLambda.actionContent.
     */
    public static final composelambdas.ComposableLambda defaultAction = new composelambdas.ComposableLambda(630209513, false, ContentLambda.actionContent);
}
