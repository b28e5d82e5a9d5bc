// Stand-in for Compose's composite-key setter call under the made-up name the merged feedback code
// uses (no node to set it on here).
package outline

object Outlined {
    @JvmStatic
    fun applyKeyHash(setter: Any?, keyHash: Int, composer: androidx.compose.runtime.Composer, value: Int) {
        // Only remembers value, ignores setter and keyHash, and does it every time; Compose's
        // Updater.set remembers the value and applies it to the node, and only when inserting or
        // when the value changed.
        composer.updateRememberedValue(value)
    }
}
