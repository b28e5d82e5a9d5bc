// Stand-in for Compose runtime's ComposableLambdaImpl (see ../Composer.kt): the content a composable
// is given, called with the composer (and as many leading arguments as its block takes). W.g_2,
// composelambdas.ComposableLambda, lambdas.ComposableBlock, composition.ComposableBlock,
// composable.ComposableLambda and app.compose.ComposableLambda are aliases of it.
package androidx.compose.runtime.internal

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(
    @JvmField val key: Int,
    @JvmField val tracked: Boolean,
    @JvmField val block: Any?,
) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Calls block directly, while Compose opens a restart group under key around the call.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?)(composer, changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(p1, composer, changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, composer, changed)
}
