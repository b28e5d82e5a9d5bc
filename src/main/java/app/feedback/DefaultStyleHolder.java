package app.feedback;

public abstract class DefaultStyleHolder {
    /**
     * Shared composable built once from ContentLambda.styleContent.
     */
    public static final composelambdas.ComposableLambda defaultStyle = new composelambdas.ComposableLambda(898212524, false, ContentLambda.styleContent);
}
