package app.feedback;

/**
 * Holds one shared composable lambda, built once when the class loads.
 */
public abstract class DefaultStyles {
    public static final composelambdas.ComposableLambda defaultStyle = new composelambdas.ComposableLambda(550883497, false, DialogScrollableColumnContent.INSTANCE);
}
