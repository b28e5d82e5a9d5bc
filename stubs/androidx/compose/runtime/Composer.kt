// Stand-in for Compose runtime's Composer (the served runtime follows the Compose compiler's calling
// convention, which this build has no plugin for): the plain renderer that the lowered composable
// code is run by. It keeps no slot table and makes no nodes: every group runs (nothing is skipped),
// nothing stays remembered between compositions, restart scopes are handed out and kept by the
// caller, and CompositionLocal values provided around content are what consume finds inside it.
// The short names (O.m_2, O.s_2, runtime.*, compose.Renderer*, uiruntime.GroupComposer*) are
// aliases of these classes; members stand under each name the callers use.
package androidx.compose.runtime

abstract class Composer {
    /** Whether nodes are being inserted (always: each composition is the first). */
    @JvmField
    var S = true

    /** The composition's identity, hashed into composite keys. */
    @JvmField
    val T: Any = Any()

    /** The slot reader (G), the change list (M) and the slot table (s_3): none is kept here, so they stay empty. */
    @JvmField
    val G = O.E0_2()

    @JvmField
    val M = O.ChangeList()

    @JvmField
    val s_3: Any? = null

    /** Whether a reusing pass ends at reader position z (none here). */
    @JvmField
    var y = false

    @JvmField
    var z = -1

    /** How many nodes are pending to be emitted (none: no node is made). */
    @JvmField
    val l = 0

    /** The open groups: a restart group's scope, null for any other group. */
    private val groups = ArrayList<RecomposeScopeImpl?>()
    private val provided = ArrayList<Array<out ProvidedValue<*>>>()

    val inserting: Boolean get() = S
    val skipping: Boolean get() = false
    /**
     * This stays fixed for the composer's whole life, while Compose's compound key hash depends on
     * the keys of the groups open at the call.
     */
    val compoundKeyHash: Int get() = T.hashCode()

    fun isSkipping(): Boolean = skipping

    fun startRestartGroup(key: Int): Composer = apply { groups += RecomposeScopeImpl() }

    /** Closes the innermost group; a restart group's scope is handed back for its restart block. */
    fun endRestartGroup(): RecomposeScopeImpl? = endGroup()

    fun startReplaceableGroup(key: Int) {
        groups += null
    }

    fun startReplaceGroup(key: Int) = startReplaceableGroup(key)

    fun endGroup(): RecomposeScopeImpl? = if (groups.isEmpty()) null else groups.removeAt(groups.size - 1)

    /**
     * Does nothing, while Compose moves its slot reader past the rest of the group.
     */
    fun skipToGroupEnd() {}

    fun skipCurrentGroup() {}

    /**
     * Always true, because no earlier value is stored to compare with; Compose compares with the
     * slot's previous value and records the new one.
     */
    fun changed(value: Any?): Boolean = true

    fun changed(value: Boolean): Boolean = true

    fun changed(value: Long): Boolean = true

    fun changed(value: Int): Boolean = true

    fun changedInstance(value: Any?): Boolean = true

    /** Whether a group's body runs: always here. */
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true

    /**
     * Always Empty, so each lowered remember runs its calculation again, while Compose gives back
     * the value stored in the slot.
     */
    fun rememberedValue(): Any? = Empty

    fun updateRememberedValue(value: Any?) {}

    fun startReusableNode() {}

    /**
     * The factory is never called, while Compose records it and builds the node from it.
     */
    fun <T> createNode(factory: () -> T) {}

    fun useNode() {}

    /** The value provided for [local] around the running content, else its default. */
    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in provided.indices.reversed()) {
            for (value in provided[i]) if (value.local === local) {
                @Suppress("UNCHECKED_CAST")
                return value.value as T
            }
        }
        return local.defaultValue()
    }

    /** The values provided around the running content, innermost last. */
    val currentCompositionLocalMap: CompositionLocalMap
        get() = CompositionLocalMap(provided.flatMap { it.asList() })

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        provided += values
    }

    fun endProviders() {
        provided.removeAt(provided.size - 1)
    }

    // Under the short names of the merged code.
    fun Z(key: Int): Composer = startRestartGroup(key)
    fun s(): RecomposeScopeImpl? = endRestartGroup()
    fun Y(key: Int) = startReplaceableGroup(key)
    fun X(key: Int) = startReplaceGroup(key)
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

    fun end(isNode: Boolean) {
        endGroup()
    }

    fun p(isNode: Boolean) {
        endGroup()
    }
    fun A(): Boolean = skipping
    fun R() = skipToGroupEnd()
    fun Q() = skipCurrentGroup()
    fun O(parametersChanged: Int, run: Boolean): Boolean = shouldExecute(parametersChanged != 0, 0)
    fun d(value: Int): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun L(): Any? = rememberedValue()
    fun i0(value: Any?) = updateRememberedValue(value)
    fun <T> j(local: CompositionLocal<T>): T = consume(local)
    fun l(): CompositionLocalMap = currentCompositionLocalMap
    fun b0() = startReusableNode()

    /** Opens the group of content that may be deactivated (ended by p). */
    fun a0(active: Boolean) = startReplaceableGroup(0)
    fun k(factory: Any?) {}
    fun l0() = useNode()

    // Under the names of compose.Renderer and uiruntime.GroupComposer.
    fun beginGroup(key: Int): Composer = startRestartGroup(key)
    fun startGroup(key: Int): Composer = startRestartGroup(key)
    fun skipGroup() = skipToGroupEnd()

    companion object {
        /** The marker for "nothing remembered yet". */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** The composer that a host runs content with. */
class ComposerImpl : Composer()

/**
 * A restart scope: what recomposes a group (kept under each name the callers set it by; nothing
 * recomposes here, the host composes again instead).
 */
class RecomposeScopeImpl {
    @JvmField
    var block: Any? = null

    @JvmField
    var restart: Any? = null

    @JvmField
    var updateBlock: Any? = null

    @JvmField
    var d: Any? = null
}

/** The CompositionLocal values in force at a point of the composition. */
class CompositionLocalMap(@JvmField val values: List<ProvidedValue<*>>)

/** Marks the changed flags of a restarted group as coming from its caller (bit 0 set). */
fun updateChangedFlags(flags: Int): Int = flags
