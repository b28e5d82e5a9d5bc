// Stand-in for Compose UI semantics under the short names the merged code uses (app/ui/handlers/
// DispatchLambda kind 24): x_2 the semantics receiver, j_2 the configuration (h sets a key), w_2 a
// key, i.b the on-click action's key, a_2 an accessibility action (label, action), s_2.s the
// traversal index key (a sets it), u_2.b sets the content description; k_2.a the semantics
// modifier, n_2 a semantics node (ComposeLambda kinds 13 and 14). The renderer stand-in keeps
// what is set; no accessibility service reads it.
package G0

interface x_2

open class j_2 : x_2 {
    @JvmField
    val values = LinkedHashMap<Any?, Any?>()

    fun h(key: w_2, value: Any?) {
        values[key] = value
    }
}

class w_2(@JvmField val name: String) {
    fun a(receiver: x_2, value: Any?) = (receiver as j_2).h(this, value)
}

object i {
    @JvmField
    val b = w_2("OnClick")
}

class a_2(@JvmField val label: String?, @JvmField val action: Any?)

/** Modifier.semantics(mergeDescendants, properties): the properties are kept with the modifier. */
object k_2 {
    @JvmStatic
    fun a(modifier: a0.p_2, mergeDescendants: Boolean, properties: (Any?) -> Any?): a0.p_2 =
        modifier.g(a0.Element("semantics", listOf(mergeDescendants, properties)))
}

/** A semantics node: g its id. */
class n_2(@JvmField val g: Int)

object s_2 {
    @JvmField
    val s = w_2("TraversalIndex")
}

object u_2 {
    @JvmField
    val contentDescription = w_2("ContentDescription")

    @JvmStatic
    fun b(receiver: x_2, description: String) = contentDescription.a(receiver, listOf(description))
}
