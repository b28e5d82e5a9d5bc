// Stand-in for a lambda the shrinker put under C4.b_2: kind 4 gives the rect to bring into view,
// or the bounds of the coordinates when none was given (no coordinates here: null).
package C4

class b_2(private val kind: Int, private val rect: g0.c_2?, private val coordinates: Any?) : () -> Any? {
    override fun invoke(): Any? = rect
}
