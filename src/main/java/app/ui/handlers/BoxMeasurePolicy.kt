/*
 * Sizes a box-like container from its children. It then passes the placement work to p_2 when
 * there is one child, or to q_2 when there are several; both receive the measured results and this
 * policy. Children whose data (from h(), cast to k_2) has p set to true are measured after the
 * others, against bounds taken from the size the others produced, so they never enlarge the box.
 * The constraint value goes from f's argument through propagateMinConstraints into
 * contentConstraints, and from there into each child's G call. equals and hashCode use only
 * alignment and propagateMinConstraints.
 */
package app.ui.handlers

import kotlin.jvm.internal.Ref
import kotlin.math.max

class BoxMeasurePolicy(
    @JvmField val alignment: a0.h_2,
    @JvmField val propagateMinConstraints: Boolean,
) : x0.N_2 {

    override fun f(
        scope: x0.P_2,
        measurables: List<*>,
        constraints: Long
    ): x0.O_2 {
        // With no children the box takes the j and i values of constraints directly. m_2.g fills
        // the slot that p_2 and q_2 fill below.
        if (measurables.isEmpty()) {
            return scope.E(
                V0.a_2.j(constraints),
                V0.a_2.i(constraints),
                emptyMap(),
                m_2.g
            )
        }

        // When propagateMinConstraints is false, children get the value V0.a_2.a derives from
        // constraints, with four zero arguments and 10 last, instead of constraints itself.
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                V0.a_2.a(constraints, 0, 0, 0, 0, 10)
            }

        if (measurables.size == 1) {
            val measurable = measurables[0] as x0.M_2
            val boxChildData = measurable.h() as? k_2
            val placeable: x0.a0_2
            val boxWidth: Int
            val boxHeight: Int
            // A null or non-k_2 child data makes boxChildData null, and null?.p != true is true,
            // so such a child takes this branch just like one with p false.
            if (boxChildData?.p != true) {
                placeable = measurable.G(contentConstraints)
                // The box is never smaller than the j and i values of constraints. With j = 0 and
                // a placeable a_7 of 120, boxWidth is 120.
                boxWidth = max(
                    V0.a_2.j(constraints),
                    placeable.a_7
                )
                boxHeight = max(
                    V0.a_2.i(constraints),
                    placeable.b
                )
            } else {
                // With p true the single child does not affect the box size. Each pair of bounds
                // passed to V0.b_2.h is equal: for j = 200 and i = 100 the call is h(200, 200,
                // 100, 100).
                boxWidth = V0.a_2.j(constraints)
                boxHeight = V0.a_2.i(constraints)
                val width = V0.a_2.j(constraints)
                val height = V0.a_2.i(constraints)
                // Fixed constraints need non-negative sizes.
                if (!(height >= 0 && width >= 0)) {
                    V0.i.a("width and height must be >= 0")
                }
                placeable = measurable.G(V0.b_2.h(width, width, height, height))
            }
            return scope.E(
                boxWidth,
                boxHeight,
                emptyMap(),
                p_2(
                    placeable,
                    measurable,
                    scope,
                    boxWidth,
                    boxHeight,
                    this
                )
            )
        }

        // After both passes every index holds a placeable, because the two p tests are
        // complementary and each child matches exactly one.
        val placeables = arrayOfNulls<x0.a0_2>(measurables.size)
        // First measure non match parent size children to get the size of the Box.
        var hasMatchParentSizeChildren = false
        // IntRef holders let q_2 receive the same boxWidth and boxHeight objects that the loop
        // updated.
        val boxWidth = Ref.IntRef()
        boxWidth.element = V0.a_2.j(constraints)
        val boxHeight = Ref.IntRef()
        boxHeight.element = V0.a_2.i(constraints)

        for (index in 0 until measurables.size) {
            val measurable = measurables[index] as x0.M_2
            val boxChildData = measurable.h() as? k_2
            if (boxChildData?.p != true) {
                val placeable = measurable.G(contentConstraints)
                placeables[index] = placeable
                // This is a running maximum. Starting from j = 0, children with a_7 of 80 and 150
                // leave boxWidth at 150.
                boxWidth.element = max(
                    boxWidth.element,
                    placeable.a_7
                )
                boxHeight.element = max(
                    boxHeight.element,
                    placeable.b
                )
            } else {
                hasMatchParentSizeChildren = true
            }
        }

        // Now measure match parent size children, if any.
        if (hasMatchParentSizeChildren) {
            // Int.MAX_VALUE marks an unbounded size; its minimum falls back to 0.
            val width = boxWidth.element
            val height = boxHeight.element
            // These bounds come only from the first-pass size, so p-true children are fitted to
            // the box the others set. If every child has p true, the size stays at the initial j
            // and i values.
            val matchParentSizeConstraints = V0.b_2.a(
                if (width != Int.MAX_VALUE) width else 0,
                width,
                if (height != Int.MAX_VALUE) height else 0,
                height
            )
            for (index in 0 until measurables.size) {
                val measurable = measurables[index] as x0.M_2
                val boxChildData = measurable.h() as? k_2
                if (boxChildData?.p == true) {
                    placeables[index] = measurable.G(matchParentSizeConstraints)
                }
            }
        }

        // Position the children.
        return scope.E(
            boxWidth.element,
            boxHeight.element,
            emptyMap(),
            q_2(
                placeables,
                measurables,
                scope,
                boxWidth,
                boxHeight,
                this,
                0
            )
        )
    }

    /**
     * Equality is by value over the two constructor properties. hashCode combines the same two
     * with the multiplier 31, so equal policies hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
