// Stand-in for Compose runtime internals under the short names the merged utility code uses:
// m_2 Composer, s_2 ComposerImpl, e0_2 MutableState, l_2.a the empty slot, z_2.t node setter call,
// D0 SkippableUpdater. Compose's renderer can't run here: this composer keeps no slot table, so
// nothing is remembered between calls and no node is made; it lets the code run, not draw.
package O

interface m_2

/** A restart scope; d holds the lambda that recomposes the group. */
class RestartScope {
    @JvmField
    var d: Any? = null
}

open class s_2 : m_2 {
    /** Whether nodes are being inserted. */
    @JvmField
    var S = true

    /** The composition's identity, hashed into composite keys. */
    @JvmField
    val T: Any = Any()

    private val scopes = ArrayList<RestartScope>()

    fun Z(key: Int): m_2 = apply { scopes += RestartScope() }

    fun Y(key: Int) {}

    fun p(isNode: Boolean) {}

    fun s(): RestartScope? = scopes.removeLastOrNull()

    fun A(): Boolean = false

    fun R() {}

    fun f(value: Any?): Boolean = true

    fun h(value: Any?): Boolean = true

    fun L(): Any? = l_2.a

    fun i0(value: Any?) {}

    fun j(local: Any?): Any? = (local as? CompositionLocal)?.defaultValue?.invoke()

    fun l(): Map<Any?, Any?> = emptyMap()

    fun b0() {}

    fun k(factory: Any?) {}

    fun l0() {}
}

/** A composition local with the default value the composer hands out (no providers here). */
class CompositionLocal(@JvmField val defaultValue: () -> Any?)

interface e0_2 {
    var value: Any?
}

object l_2 {
    /** The marker for "nothing remembered yet". */
    @JvmField
    val a = Any()
}

object z_2 {
    @JvmStatic
    fun t(setter: Any?, composer: m_2, value: Any?) {}
}

class D0(@JvmField val composer: m_2)
