package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnimationLauncher extends Lambda implements Function1 {

    public final AnimationModel spec;
    public final ResultHolder resultHolder;
    public final VelocityState velocityVector;
    public final VectorValue converter;
    public final Object initialValue;
    public final float startOffset;
    public final Function1 onEnd;

    public AnimationLauncher(ResultHolder resultHolder, Object initialValue, AnimationModel spec, VectorValue converter, VelocityState velocityVector, float startOffset, Function1 onEnd) {
        super(1);
        this.resultHolder = resultHolder;
        this.initialValue = initialValue;
        this.spec = spec;
        this.converter = converter;
        this.velocityVector = velocityVector;
        this.startOffset = startOffset;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming time is used as both the start and the current time of the new frame.
        long longValue = ((Number)obj).longValue();
        AnimationFrame sub = new AnimationFrame(this.initialValue, this.spec.getConverter(), this.converter, longValue, this.spec.getTarget(), longValue, new ClearFlagTask(0, this.velocityVector));
        // The frame is advanced once right away, before it is published to resultHolder.
        FileOps.advanceFrame(sub, longValue, this.startOffset, this.spec, this.velocityVector, this.onEnd);
        this.resultHolder.value = sub;
        return Unit.INSTANCE;
    }
}
