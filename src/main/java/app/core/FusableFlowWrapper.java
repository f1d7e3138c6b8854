/*
 * Adapts a StateFlow so it can be collected, read for its current value, and fused with buffering
 * operators. getValue, collect and getReplayCache go straight to the wrapped flow, transform
 * collects it through a SuspendCallback, and fuse either keeps this wrapper or hands it to a
 * ChannelFlowOperatorImpl.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FusableFlowWrapper implements FusableFlow, SuspendTransform, FuseableOperator {
    public final kotlinx.coroutines.flow.StateFlow source;

    public FusableFlowWrapper(kotlinx.coroutines.flow.StateFlow flowSource) {
        this.source = flowSource;
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fuse(kotlin.coroutines.CoroutineContext coroutineContext, int i, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        // Returns this unchanged when i is 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with SUSPEND;
        // any other pair, e.g. i = 5 with SUSPEND, is wrapped along with the given context.
        if (((i >= 0 && i < 2) || i == -2) && overflowPolicy == OverflowPolicy.DROP_OLDEST || (i == 0 || i == -3) && overflowPolicy == OverflowPolicy.SUSPEND) {
            return this;
        }
        return new kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(this, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Object transform(SuspendCallback suspendCallback, Continuation continuationCallback) {
        // Each collected value goes to suspendCallback.execute; the method then returns
        // COROUTINE_SUSPENDED whatever collect itself returned.
        this.source.collect((value, continuation) -> suspendCallback.execute(value, continuation), continuationCallback);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** StateFlow.collect: ReadonlyStateFlow delegates to the wrapped flow. */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        return this.source.collect(collector, continuation);
    }

    /** StateFlow.getReplayCache: delegated to the wrapped flow. */
    @Override
    public final java.util.List getReplayCache() {
        return this.source.getReplayCache();
    }
}
