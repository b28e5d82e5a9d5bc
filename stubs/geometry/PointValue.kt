// Stand-in for Compose's Offset under the name the merged code (app/feedback/PlogActions) uses: a
// point from its packed x and y float bits.
package geometry

import androidx.compose.ui.geometry.Offset

fun PointValue(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
