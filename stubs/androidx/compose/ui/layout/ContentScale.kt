// Stand-in for Compose UI's ContentScale (ui-android is not on this build): how a picture is scaled
// into its bounds, by name (nothing is drawn here).
package androidx.compose.ui.layout

class ContentScale(@JvmField val name: String) {
    companion object {
        val Fit = ContentScale("Fit")
        val Crop = ContentScale("Crop")
        /**
         * Compose also defines Inside, FillBounds, FillHeight and None.
         */
        val FillWidth = ContentScale("FillWidth")
    }
}
