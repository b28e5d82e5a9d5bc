// Stand-in for the content-capture holder of Compose UI's platform code under the short name the
// merged code uses (app/ui/handlers/ComposeLambda kind 14): b the ids of the nodes already reported
// (b tells whether an id is among them).
package androidx.compose.ui.platform

class L0_2 {
    @JvmField
    val b = Ids()

    class Ids {
        @JvmField
        val ids = HashSet<Int>()

        fun b(id: Int): Boolean = id in ids
    }
}
