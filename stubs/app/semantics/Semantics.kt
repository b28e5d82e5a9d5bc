// Stand-in for Compose UI semantics under the names the merged code uses (app/ui/CallbackAdapter
// modes 22 and 26): a semantics receiver that keeps what is set on it, and a gesture bound to it.
package app.semantics

interface ScopeLike

class ScopeConfig : ScopeLike {
    val values = LinkedHashMap<Any?, Any?>()

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}

class GestureHolder(@JvmField val value: Any?)

object GestureUtil {
    @JvmStatic
    fun bind(scope: ScopeLike, gesture: Any?) {
        (scope as ScopeConfig).set("gesture", gesture)
    }
}
