// Stand-in for Compose's layout group helpers under the made-up names the merged feedback code uses:
// invokeMaterializer (nothing to materialize here) and endGroups (closes a layout's node and its groups).
package helpers

import androidx.compose.runtime.Composer

object GroupHelpers {
    @JvmStatic
    fun invokeMaterializer(composer: Composer, materializer: Any?, owner: Composer) {}

    @JvmStatic
    fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.endGroup()
        composer.endGroup()
    }
}
