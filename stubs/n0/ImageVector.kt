// Stand-in for Compose UI's ImageVector and its Builder under the short names the merged utility
// code uses (e_2 Builder: b adds a path, c builds; f_2 ImageVector). It keeps the vector's paths;
// Compose's renderer can't run here to draw them.
package n0

class f_2(
    @JvmField val name: String,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val paths: List<Path>,
)

class Path(@JvmField val nodes: List<Any?>, @JvmField val fill: Any?, @JvmField val stroke: Any?)

class e_2(
    private val name: String,
    private val width: Float,
    private val height: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val tint: Long,
    private val tintBlendMode: Int,
    private val autoMirror: Boolean,
    private val mask: Int,
) {
    private val paths = ArrayList<Path>()

    fun c() = f_2(name, width, height, paths.toList())

    companion object {
        @JvmStatic
        fun b(builder: e_2, nodes: List<Any?>, fillType: Int, fill: Any?, stroke: Any?, fillAlpha: Float, miter: Float) {
            // Keeps only nodes, fill and stroke; Compose's addPath also keeps the fill type, fill
            // alpha and stroke miter on the path.
            builder.paths += Path(nodes, fill, stroke)
        }
    }
}
