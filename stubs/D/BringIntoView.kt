// Stand-in for Compose foundation's bring-into-view parents under the short names the merged
// utility code uses: a_2 a parent (M brings a rect of a child into view), i.q the key parents are
// found by, j_2 the default parent of a node. Compose's renderer can't run here: there is no
// scrolling container, so the default parent has nothing to scroll.
package D

interface a_2 {
    suspend fun M(coordinates: Any?, rect: () -> Any?)
}

object i {
    @JvmField
    val q = Any()
}

class j_2(private val node: z0.l_2) : a_2 {
    override suspend fun M(coordinates: Any?, rect: () -> Any?) {}
}
