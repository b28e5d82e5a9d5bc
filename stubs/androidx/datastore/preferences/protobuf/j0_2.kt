// Stand-in for helpers the shrinker placed under datastore's protobuf package: p is the argument
// check (Guava-style checkArgument with the template first), d the Compose skippable-update call.
package androidx.datastore.preferences.protobuf

object j0_2 {
    @JvmStatic
    fun p(template: String, arg: Any?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(String.format(template, arg))
    }

    @JvmStatic
    fun d(content: Any?, updater: O.D0, composer: O.m_2) {}

    /** The header field's composable (the SDK's, under this name): its content. */
    @JvmStatic
    fun b(content: Any?, composer: O.m_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (O.m_2, Int) -> Unit)(composer, 0)
    }

    /** A numeric field's control (the SDK's, under this name): a choice calls onValue with it; draws nothing here. */
    @JvmStatic
    fun c(onValue: Function1<*, *>, composer: O.m_2, changed: Int) {}

    /** A section of the feedback screen (the SDK's, under this name); draws nothing here. */
    @JvmStatic
    fun f(modifier: Any?, viewState: Any?, composer: O.m_2, changed: Int) {}

    /** The radio indicator of an option row (the SDK's, under this name); draws nothing here. */
    @JvmStatic
    fun g(modifier: a0.p_2, selected: Boolean, composer: O.m_2, changed: Int) {}
}
