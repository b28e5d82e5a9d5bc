// Stand-in for Compose runtime's change-list operations under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kind 18): c the operation that deactivates the current group.
package P

object i {
    @JvmField
    val c = "DeactivateCurrentGroup"
}
