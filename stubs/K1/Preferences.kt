// Stand-in for DataStore preferences under the short names the merged code uses: e_2 a
// preference key (by name), b_2 MutablePreferences (a its entries; the real constructor is
// internal to the library).
package K1

data class e_2(@JvmField val name: String)

class b_2(private val entries: MutableMap<e_2, Any?>, private val frozen: Boolean) {
    fun a(): Map<e_2, Any?> = entries.toMap()
}
