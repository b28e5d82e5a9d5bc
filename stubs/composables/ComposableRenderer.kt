// Stand-in for the runtime call that runs a composable lambda with the composer, under the made-up
// name the merged feedback code uses (see androidx/compose/runtime/internal/ComposableLambda.kt).
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableRenderer {
    @JvmStatic
    fun render(content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
