/*
 * Holds the suspended state of its owner's bringChildIntoView between resumptions, using label,
 * result, bounds and the indexed item fields. On resume, invokeSuspend stores the incoming result,
 * sets the sign bit of label, and calls bringChildIntoView again with this same continuation.
 */
package compose.bringintoview;

import coroutines.ContinuationImpl;

import geometry.Bounds;

public final class BringIntoViewContinuation extends ContinuationImpl {

    public int label;

    public final BringIntoViewChildNode owner;

    public Bounds bounds;

    public Object result;

    public int index;

    public Object[] items;

    public int size;

    public BringIntoViewContinuation(BringIntoViewChildNode bringIntoViewChildNode, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bringIntoViewChildNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.bringChildIntoView(null, this);
    }
}
