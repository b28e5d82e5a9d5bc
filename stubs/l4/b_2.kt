// Stand-in for a library value the shrinker named l4.b_2 (made from a code).
package l4

class b_2(@JvmField val code: Int)
