// Stand-in for Compose UI's requireOwner under the name the merged code uses: the owner of an
// attached node (no owner here, so it fails as for a detached node).
package nodes

class Owner(@JvmField val graphicsContext: Any?)

fun requireOwner(node: Any): Owner = throw IllegalStateException("This node is not attached to an owner")
