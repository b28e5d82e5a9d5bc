// Stand-in for Compose UI's modifierMaterializerOf under the made-up name the merged feedback code uses:
// the materializer of a layout's modifier (nothing is materialized here).
package measure

object Layouts {
    @JvmStatic
    fun modifierMaterializerOf(modifier: a0.p_2): Any = modifier
}
