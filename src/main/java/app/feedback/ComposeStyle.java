package app.feedback;

public abstract class ComposeStyle {
    /**
     * One shared block, created once when the class loads, that wraps ContentLambda.styleContent.
     */
    public static final lambdas.ComposableBlock block = new lambdas.ComposableBlock(790624531, false, ContentLambda.styleContent);
}
