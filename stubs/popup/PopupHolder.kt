// Stand-in for Compose UI's popup layout state under the names the merged code uses: the parent's
// layout coordinates and the measured content size.
package popup

class Coordinates(@JvmField val isAttached: Boolean)

class PopupHolder(@JvmField var parentCoordinates: Coordinates?, @JvmField var popupContentSize: Long?)
