// Stand-in for Compose runtime's composable lambdas under the short names the merged utility code
// uses (see androidx/compose/runtime/internal): g_2 ComposableLambdaImpl, h_2 its factories (b
// rememberComposableLambda(composer, key, block), e the same as (key, block, composer)).
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

typealias g_2 = ComposableLambdaImpl

object h_2 {
    /**
     * Ignores the composer and makes a new lambda on each call; the library remembers one per call
     * site.
     */
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any?): ComposableLambdaImpl = ComposableLambdaImpl(key, true, block)

    @JvmStatic
    fun e(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl = ComposableLambdaImpl(key, true, block)
}
