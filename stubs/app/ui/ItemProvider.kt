// Stand-in for Compose foundation's lazy-layout item provider and its skippable item call under the
// names the merged code uses (app/render/LambdaWrapper kind 0): ErrorMapper.ItemContent composes the
// item at index through the provider.
package app.ui

import androidx.compose.runtime.Composer

interface ItemProvider {
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int)
}

object ErrorMapper {
    @JvmStatic
    fun ItemContent(provider: ItemProvider, key: Any?, index: Int, stateHolder: Any?, composer: Composer, changed: Int) {
        // Ignores stateHolder; Compose saves each item's state through it.
        provider.Item(index, key, composer, 0)
    }
}
