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
}
