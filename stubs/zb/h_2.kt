// Stand-in for kotlin's Pair under the short name the merged code uses (a first, b second).
package zb

class h_2(@JvmField val a: Any?, @JvmField val b: Any?)
