// Stand-in for a library character table the shrinker named D6.q_2 (a).
package D6

object q_2 {
    @JvmField
    val a = CharArray(0)
}
