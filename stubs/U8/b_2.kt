// Stand-in for Firebase transport's scheduler clock under the short name the merged code uses
// (made from a kind).
package U8

class b_2(@JvmField val kind: Int)
