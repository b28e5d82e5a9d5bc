// Stand-in for Compose graphics' DrawStyle (Fill, Stroke) under the names the merged code uses,
// with cap and join as plain ints (Compose keeps them in value classes): join 0 miter, 1 round,
// 2 bevel; cap 0 butt, 1 round, 2 square.
package drawstyle

sealed class PaintStyle

object Fill : PaintStyle()

class Stroke(
    val strokeWidth: Float = 0f,
    val strokeMiter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
) : PaintStyle()
