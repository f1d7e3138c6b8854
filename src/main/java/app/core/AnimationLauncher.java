/*
 * Frame callback that starts an animation run from a frame time given as a Number. It builds an
 * AnimationScope from the stored initial value, the Animation's type converter and target value,
 * and the stored AnimationVector. It then steps that scope once with FileOps.advanceFrame, using
 * startOffset, the AnimationState and onEnd, and publishes it through resultHolder.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnimationLauncher extends Lambda implements Function1 {

    public final androidx.compose.animation.core.Animation spec;
    public final kotlin.jvm.internal.Ref.ObjectRef resultHolder;
    public final androidx.compose.animation.core.AnimationState velocityVector;
    public final androidx.compose.animation.core.AnimationVector converter;
    public final Object initialValue;
    public final float startOffset;
    public final Function1 onEnd;

    public AnimationLauncher(kotlin.jvm.internal.Ref.ObjectRef resultHolder, Object initialValue, androidx.compose.animation.core.Animation spec, androidx.compose.animation.core.AnimationVector converter, androidx.compose.animation.core.AnimationState velocityVector, float startOffset, Function1 onEnd) {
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
        long longValue = ((Number)obj).longValue();
        // The frame time is passed for both the start time and the last frame time, so the new
        // scope begins with no elapsed time, marked running, with a ClearFlagTask over the
        // AnimationState as its cancel action.
        androidx.compose.animation.core.AnimationScope sub = new androidx.compose.animation.core.AnimationScope(this.initialValue, this.spec.getTypeConverter(), this.converter, longValue, this.spec.getTargetValue(), longValue, true, new ClearFlagTask(0, this.velocityVector));
        FileOps.advanceFrame(sub, longValue, this.startOffset, this.spec, this.velocityVector, this.onEnd);
        // The scope is stored only after advanceFrame returns, so anyone reading
        // resultHolder.element sees a scope that has already taken its first step.
        this.resultHolder.element = sub;
        return Unit.INSTANCE;
    }
}
