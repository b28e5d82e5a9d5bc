/*
 * A modifier node that handles bring-into-view requests. Once placed, it can shift a child's
 * bounds by an offset derived from the coordinators, and bringIntoView runs each request inside a
 * new coroutine scope. getTraverseKey returns the one static KEY, so every instance reports the
 * same traversal key.
 */
package compose.bringintoview;

import androidx.compose.ui.node.NodeCoordinator;

import app.factory.MultiFactory;

import app.ui.TaskLambda;

import core.Unit;

import coroutines.ContinuationImpl;

import functions.Function0;

import geometry.Bounds;

import intrinsics.CoroutineSingletons;

import layout.Coordinates;

import node.LayoutAwareNode;
import node.Nodes;
import node.TraversableNode;

import responder.Responder;

import scope.CoroutineScopes;

import ui.ModifierNode;

public final class BringIntoViewModifier extends ModifierNode implements BringIntoViewSpec, LayoutAwareNode, TraversableNode {

    public static final MultiFactory KEY = new MultiFactory(2);

    public Responder state;

    /**
     * Set by onPlaced and never cleared here; until it is set, childBounds returns null.
     */
    public boolean attached;

    /**
     * Returns null when this node is detached or not yet placed, when the child coordinator's P0()
     * is detached, or when function0 yields null. Otherwise it returns the bounds translated by
     * the left and top of the box computed from both coordinators.
     */
    public static final Bounds childBounds(BringIntoViewModifier modifier, NodeCoordinator coordinator, Function0 function0) {
        if (modifier.isAttached && modifier.attached) {
            NodeCoordinator ownCoordinator = Nodes.requireCoordinator(modifier);
            if (!coordinator.P0().isAttached) {
                coordinator = null;
            }
            if (coordinator != null) {
                Bounds bounds = (Bounds) function0.invoke();
                if (bounds != null) {
                    Bounds childBox = ownCoordinator.K(coordinator, false);
                    float left = childBox.left;
                    float top = childBox.top;
                    // Masking top to 32 bits stops a negative top's sign extension from
                    // overwriting left. For example, left 1.0f and top 2.0f pack to
                    // 0x3F80000040000000.
                    long packedLeft = Float.floatToRawIntBits(left);
                    // The offset packs left into the high and top into the low 32 bits.
                    return bounds.translate(Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32);
                }
            }
        }
        return null;
    }

    @Override
    public final Object getTraverseKey() {
        return KEY;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(Coordinates coordinates) {
        this.attached = true;
    }

    /**
     * If the scope suspends, the suspension marker is passed back so the caller suspends too;
     * otherwise the call completes with Unit.
     */
    @Override
    public final Object bringIntoView(NodeCoordinator nodeCoordinator, Function0 function0, ContinuationImpl continuationImpl) {
        Object result = CoroutineScopes.coroutineScope(
                new BringIntoViewBlock(
                        this,
                        nodeCoordinator,
                        function0,
                        new TaskLambda(this, nodeCoordinator, function0),
                        null
                ),
                continuationImpl
        );
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
