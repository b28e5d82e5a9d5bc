/*
 * Contract for handling a bring-into-view request, implemented here by BringIntoViewModifier and
 * ViewRectResponder.
 */
package compose.bringintoview;

import androidx.compose.ui.node.NodeCoordinator;

import coroutines.ContinuationImpl;

import functions.Function0;

public interface BringIntoViewSpec {

    Object bringIntoView(NodeCoordinator nodeCoordinator, Function0 function0, ContinuationImpl continuationImpl);
}
