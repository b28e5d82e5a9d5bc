// Stand-in for a library overlay style under the name the merged code uses (app/ui/CallbackAdapter
// mode 4): the colour an overlay is drawn in.
package app.overlay

import androidx.compose.ui.graphics.Color

class OverlayStyle(val color: Color)
