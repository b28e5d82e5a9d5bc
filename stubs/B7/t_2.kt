// Stand-in for Kotlin's NoWhenBranchMatchedException under the short name the merged code uses
// (made with the shrinker's kind number).
package B7

class t_2(@JvmField val kind: Int) : RuntimeException("no when branch matched")
