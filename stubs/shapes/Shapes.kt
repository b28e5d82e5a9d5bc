// Stand-in for Material Components' shape model under the names the merged code uses: rounded or
// cut corners, absolute corner sizes, edges (EdgeShape(0) a straight one) and the model a
// ShapeStateHolder builds. Nothing is drawn here; they only carry their values.
package shapes

import cornershapes.CornerShape
import edges.EdgeSpec
import edges.LeadingEdgeSpec

class RoundedCorner : CornerShape

class CutCorner : CornerShape

interface CornerSize

class AbsoluteSize(val size: Float) : CornerSize

class EdgeShape(val kind: Int) : EdgeSpec, LeadingEdgeSpec {
    override fun get(): Any = this
}

class ShapeModel(val kind: Int) {
    @JvmField var topLeftCorner: CornerShape? = null
    @JvmField var topRightCorner: CornerShape? = null
    @JvmField var bottomRightCorner: CornerShape? = null
    @JvmField var bottomLeftCorner: CornerShape? = null
    @JvmField var topLeftSize: CornerSize? = null
    @JvmField var topRightSize: CornerSize? = null
    @JvmField var bottomRightSize: CornerSize? = null
    @JvmField var bottomLeftSize: CornerSize? = null
    @JvmField var topEdge: EdgeShape? = null
    @JvmField var rightEdge: EdgeShape? = null
    @JvmField var bottomEdge: EdgeShape? = null
    @JvmField var leftEdge: EdgeShape? = null
}
