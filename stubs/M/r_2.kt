// Stand-in for a material3 drag-offset holder under the short name the merged code uses (app/ui/
// handlers/ComposeLambda kind 12): a the offsets (i horizontal, j vertical; h sets one).
package M

import androidx.compose.ui.platform.C0_2

class r_2(@JvmField val a: Offsets) {
    class Offsets {
        @JvmField
        val i = C0_2.FloatState()

        @JvmField
        val j = C0_2.FloatState()
    }
}
