// Stand-in for Compose runtime-saveable under the short names the merged code uses (app/ui/handlers/
// ComposeLambda kind 4): l_2.b rememberSaveable (nothing is remembered across compositions here: the
// value is made anew), f_2 SaveableStateHolderImpl (c the registry it saves into, e its saver), i.a
// LocalSaveableStateRegistry, g_2 the registry (its saved values by key).
package X

object l_2 {
    @JvmStatic
    fun b(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: O.m_2, changed: Int, defaults: Int): Any? = init()
}

class f_2 {
    @JvmField
    var c: g_2? = null

    companion object {
        @JvmField
        val e: Any = Any()
    }
}

class g_2 {
    @JvmField
    val values = LinkedHashMap<String, List<Any?>>()
}

object i {
    @JvmField
    val a = androidx.compose.runtime.StaticProvidableCompositionLocal<g_2?> { null }
}
