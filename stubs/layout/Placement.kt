// Stand-in for Compose UI's placement under the made-up names the merged feedback code uses: a measured
// child and the placement pass it is placed in (where it goes is kept; nothing is drawn).
package layout

class MeasuredChild {
    @JvmField var x = 0
    @JvmField var y = 0
}

class PlacementPass {
    @JvmField var active = false
}
