package app.feedback

/** The campaign session's module parts: kind 0 its scope (gb.a_2), kind 1 the slot of the activity it shows over. */
class ModuleFactory(@JvmField val module: U8.b_2, @JvmField val kind: Int) : ua.d_2 {
    override fun get(): Any = when (kind) {
        0 -> gb.a_2(module)
        else -> WeakViewRef().also { it.ref = java.lang.ref.WeakReference<android.app.Activity>(null) }
    }
}
