// Stand-in for Compose runtime's SlotReader and ChangeList under the short names the merged code uses
// (app/ui/handlers/ComposeLambda kind 18): the reader's current group (g its start, h its end, i its
// position; t skips the group) and the change list (d pushes pending changes, b.e the operations a
// change is added to with M). The renderer stand-in keeps no slot table, so the reader is always at
// its start and no change is applied.
package O

class E0_2 {
    @JvmField
    var g = 0

    @JvmField
    var h = 0

    @JvmField
    var i = 0

    fun t() {
        g = h
        i = h
    }
}

class ChangeList {
    @JvmField
    val b = Ops()

    fun d(force: Boolean) {}

    class Ops {
        @JvmField
        val e = Operations()
    }

    class Operations {
        @JvmField
        val pending = ArrayList<Any?>()

        fun M(operation: Any?) {
            pending += operation
        }
    }
}
