/*
 * Single-argument lambda that reads the snapshot list's size each time it runs, so the layer alpha
 * follows the list as items are added or removed; cats 0 and 1 run identical code.
 */
package app.feedback

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda

/** Dims a graphics layer once the list holds three or more items (0, 1), or reads an item (otherwise). */
class ListSizeAlphaLayer(
    @JvmField val list: SnapshotStateList<*>,
    @JvmField val cat: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (cat) {
            0 -> {
                val scope = p1 as h0.z_2
                // Example: size 2 gives 1 and alpha 1.0; size 3 or more gives 0 and alpha 0.6; an
                // empty list gives 1.0.
                val belowLimit = if (list.size < 3) 1 else 0
                val alpha: Float
                if (belowLimit == 1) {
                    alpha = 1.0f
                } else {
                    if (belowLimit != 0) {
                        throw B7.t_2(15)
                    }
                    alpha = 0.6f
                }
                (scope as h0.M_2).a(alpha)
                return Unit
            }
            1 -> {
                val scope = p1 as h0.z_2
                val belowLimit = if (list.size < 3) 1 else 0
                val alpha: Float
                if (belowLimit == 1) {
                    alpha = 1.0f
                } else {
                    if (belowLimit != 0) {
                        throw B7.t_2(15)
                    }
                    alpha = 0.6f
                }
                (scope as h0.M_2).a(alpha)
                return Unit
            }
            else -> {
                // An index outside the list's bounds makes this access throw; the element itself
                // is not returned.
                val index = (p1 as Number).toInt()
                list[index]
                return null
            }
        }
    }
}
