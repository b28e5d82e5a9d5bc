// Stand-in for Compose UI's VectorPainter (Compose is not served here) under the member names the
// merged code uses: l the invalidation count expected, i the count drawn.
package androidx.compose.ui.graphics.vector

class IntState(var intValue: Int)

class VectorPainter {
    @JvmField
    var l = 0

    @JvmField
    val i = IntState(0)
}
