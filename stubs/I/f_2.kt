// Stand-in for a pair of insets under the short name the merged feedback code uses: a or b, chosen by c.
package I

class f_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
