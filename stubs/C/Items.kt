// Stand-in for Compose foundation's lazy-layout item holders under the short names the merged code
// uses (app/ui/handlers/DispatchLambda kinds 1 and 5): P_2 the holder of the composed items (c their
// keys, b its saveable state), z_2 a line callback.
package C

class P_2 {
    @JvmField val c = LinkedHashSet<Any?>()
    @JvmField var b: Any? = null
}

fun interface z_2 {
    fun invoke(line: Any?)
}
