/*
 * Holds the locals of PostCacheEnricherImpl.enrichEvent across suspensions: a counter, an index, a
 * flag, the event list, the current event, a string value and enricher references. Each resume
 * stores the incoming value, marks state and calls enrichEvent again with this object.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.emitter.enricher.PostCacheEnricherImpl",
    f = "PostCacheEnricherImpl.kt",
    l = {90, 83},
    m = "enrichEvent")
public final class EnrichEventContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public int count;

    public boolean flag;

    public int index;

    public PostCacheEnricherImpl enricher;

    public List events;

    public EmitterEvent event;

    public String value;

    public PostCacheEnricherImpl owner;

    public final PostCacheEnricherImpl outer;

    public EnrichEventContinuation(PostCacheEnricherImpl $outer, Continuation $completion) {
        super($completion);
        outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit (state 2 becomes -2147483646) and passes null, zero and false
        // arguments together with this continuation.
        return outer.enrichEvent(null, 0, 0, false, null, this);
    }
}
