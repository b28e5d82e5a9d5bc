// Stand-in for a Compose draw block under the short name the merged feedback code uses: draws the
// content with a paint (kind picks the block); the renderer stand-in draws nothing.
package B

class y_2(@JvmField val paint: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}
