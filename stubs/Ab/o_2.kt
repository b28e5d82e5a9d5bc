// Stand-in for kotlin's collection helpers under the short name the merged code uses: p0 is
// firstOrNull.
package Ab

object o_2 {
    @JvmStatic
    fun p0(list: List<*>): Any? = list.firstOrNull()
}
