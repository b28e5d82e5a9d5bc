// Stand-in for a Compose text helper under the short name the merged code uses (app/ui/handlers/
// DispatchLambda kind 7): i.d the index of a 1-based alignment code (1 center, 2 left, 3 right).
package v

object i {
    @JvmStatic
    fun d(align: Int): Int = align - 1
}
