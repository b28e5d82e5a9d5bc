// Stand-in for androidx.sqlite's open-helper factory types under the short names the merged code
// uses (the real framework helper is internal): c_2 the factory, b_2 its configuration (e context,
// c name, f callback, b no-backup directory, d data-loss recovery), d_2 the helper.
package I3

interface d_2

class b_2(
    @JvmField val e: Any?,
    @JvmField val c: String?,
    @JvmField val f: Any?,
    @JvmField val b: Boolean,
    @JvmField val d: Boolean,
)

interface c_2 {
    fun f(config: b_2): d_2
}
