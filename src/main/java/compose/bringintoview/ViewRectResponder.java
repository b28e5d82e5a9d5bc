/*
 * Asks the Android View hosting the node to show a rectangle. The bounds from function0 are
 * translated by nodeCoordinator.N(0L) and passed to requestRectangleOnScreen. The call never
 * suspends and always returns Unit, and null bounds request nothing.
 */
package compose.bringintoview;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.node.NodeCoordinator;

import coroutines.ContinuationImpl;

import functions.Function0;

import geometry.Bounds;

import node.CachedValue;
import node.Nodes;

import core.Unit;

public final class ViewRectResponder implements BringIntoViewSpec {
    public final CachedValue node;

    public ViewRectResponder(CachedValue cachedValue) {
        this.node = cachedValue;
    }


    @Override
    public Object bringIntoView(NodeCoordinator nodeCoordinator, Function0 function0, ContinuationImpl continuation) {
        View view = Nodes.requireView(this.node);
        long positionRelativeToRoot = nodeCoordinator.N(0L);
        Bounds boundingBoxRelativeToRoot = (Bounds) function0.invoke();
        Bounds relativeRect = boundingBoxRelativeToRoot != null ? boundingBoxRelativeToRoot.translate(positionRelativeToRoot) : null;
        if (relativeRect != null) {
            // Casting each edge to int drops the fraction toward zero, so a left of 10.7 becomes
            // 10 and a right of -0.5 becomes 0.
            Rect localRect = new Rect((int) relativeRect.left, (int) relativeRect.top, (int) relativeRect.right, (int) relativeRect.bottom);
            view.requestRectangleOnScreen(localRect, false);
        }
        return Unit.INSTANCE;
    }
}
