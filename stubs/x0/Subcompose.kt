// Stand-in for Compose UI's SubcomposeMeasureScope and a node's activity state under the short names
// the merged code uses (app/ui/handlers/ComposeLambda kinds 1, 3 and 18): l0_2 a measure scope that
// composes a slot's content (H) and gives its measurables (none: the renderer stand-in lays
// nothing out, but the content runs); C_2 a reusable node's state (f whether it is active).
package x0

interface l0_2 : P_2 {
    /**
     * slotId is ignored and content runs in a new composer on every call, whereas Compose keeps
     * one composition per slot id.
     */
    fun H(content: Any?, slotId: Any?): List<M_2> {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.ComposerImpl(), 0)
        return emptyList()
    }
}

class C_2(@JvmField val f: Any?)
