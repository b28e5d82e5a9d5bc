// Stand-in for Compose foundation's ScrollState under the short name the campaign presenter uses:
// the scroll position of the page's list (value), moved at once (scrollTo) or animated; nothing is
// drawn here, so both just set it.
package w

class z0(initial: Int = 0) {
    var value = initial
        private set

    fun f(): Int = value

    /**
     * No clamping to 0..maxValue here, unlike Compose's ScrollState.
     */
    suspend fun scrollTo(value: Int): Float {
        val delta = value - this.value
        this.value = value
        return delta.toFloat()
    }

    suspend fun animateScrollTo(value: Int) {
        scrollTo(value)
    }
}
