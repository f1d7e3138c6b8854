package app.core;

import app.core.jc;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FusableFlowWrapper implements FusableFlow, SuspendTransform, FuseableOperator {
    public final FlowSource source;

    public FusableFlowWrapper(FlowSource flowSource) {
        this.source = flowSource;
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }

    @Override
    public final SuspendTransform fuse(jc coroutineContext, int i, OverflowPolicy overflowPolicy) {
        // Returns itself when the requested capacity and overflow policy already match this flow.
        // That means capacity 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with SUSPEND; any other
        // request is wrapped in FusedFlow.
        if (((i >= 0 && i < 2) || i == -2) && overflowPolicy == OverflowPolicy.DROP_OLDEST || (i == 0 || i == -3) && overflowPolicy == OverflowPolicy.SUSPEND) {
            return this;
        }
        return new FusedFlow(this, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Object transform(SuspendCallback suspendCallback, Continuation continuationCallback) {
        this.source.transform(suspendCallback, continuationCallback);
        // Always reports COROUTINE_SUSPENDED, whatever source.transform returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
