// Stand-in for Compose UI's layout node, its owner and the owner's snapshot observer under the short
// names the merged code uses (app/ui/handlers/ComposeLambda's last kind): LayoutNode.K whether the
// node is placed, G_2.a the owner of a node, the observer's a runs a block observing its reads (no
// snapshot state is observed here: it just runs), e_2.h what a changed read calls, Z_2 a block.
package z0

class LayoutNode {
    @JvmField
    var placed = false

    @JvmField
    val owner = Owner()

    fun K(): Boolean = placed
}

class Owner {
    val snapshotObserver = SnapshotObserver()
}

class SnapshotObserver {
    /**
     * target and onChanged are ignored, so onChanged never fires, whereas Compose calls it when a
     * state read in block changes.
     */
    fun a(target: Any?, onChanged: Any?, block: Z_2) {
        block()
    }
}

object G_2 {
    @JvmStatic
    fun a(node: LayoutNode): Owner = node.owner
}

object e_2 {
    @JvmField
    val h: (Any?) -> Unit = {}
}

typealias Z_2 = () -> Any?
