// Stand-in for Compose foundation's scroll layout under the made-up name the merged feedback code
// uses: its scroll position and direction.
package scroll

class ScrollPosition(@JvmField var value: Int = 0) {
    fun position(): Int = value
}

class ScrollContainer(@JvmField val scroll: ScrollPosition, @JvmField val vertical: Boolean)
