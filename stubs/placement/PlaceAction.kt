// Stand-in for Compose's placeRelative call under the made-up name the merged feedback code uses: puts
// the child at x, y during the pass.
package placement

import layout.MeasuredChild
import layout.PlacementPass

class PlaceAction(@JvmField val child: MeasuredChild, @JvmField val x: Int, @JvmField val y: Int, @JvmField val kind: Int) : (PlacementPass) -> Unit {
    override fun invoke(pass: PlacementPass) {
        // Places the child at x as given in every layout direction; Compose's placeRelative
        // mirrors x in a right-to-left layout.
        child.x = x
        child.y = y
    }
}
