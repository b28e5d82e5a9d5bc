// Stand-in for Compose runtime's ComposableLambdaImpl and its factory under the made-up names the
// merged feedback code uses (see androidx/compose/runtime/internal/ComposableLambda.kt):
// ComposableLambdas.composableLambda(composer, key, block).
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

typealias ComposableLambda = ComposableLambdaImpl

object ComposableLambdas {
    /**
     * Makes a new lambda each call; Compose remembers one.
     */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any?): ComposableLambdaImpl =
        ComposableLambdaImpl(key, true, block)
}
