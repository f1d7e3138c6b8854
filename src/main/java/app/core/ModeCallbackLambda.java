package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 runs the callback and ignores the event. Mode 1 sets the callback's float as progress on
 * the node over 0 to 1. Other modes return a new IntOffset carrying the callback's value.
 */
public final class ModeCallbackLambda extends Lambda implements Function1 {
    public final int mode;
    public final Action callback;

    public ModeCallbackLambda(int i, Action action) {
        super(1);
        this.mode = i;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj) {
        long j;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = this.callback;
        switch (i) {
            case 0:
                // GUESS: the ignored argument is a KeyboardActionScope (keyboard action onDone = { callback() }).
                androidx.compose.foundation.text.KeyboardActionScope combiner = (androidx.compose.foundation.text.KeyboardActionScope) obj;
                action.run();
                break;
            case 1:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver it = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                float value = ((Number) action.run()).floatValue();
                androidx.compose.ui.semantics.ProgressBarRangeInfo effectiveAnimation = new androidx.compose.ui.semantics.ProgressBarRangeInfo(value, new FloatInterval(0.0f, 1.0f), 0);
                androidx.compose.ui.semantics.SemanticsPropertyKey setter = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
                it.set(setter, effectiveAnimation);
                break;
            default:
                androidx.compose.ui.unit.Density onEach = (androidx.compose.ui.unit.Density) obj;
                long jV = ModeCallbackJoins.packedIntOffset(action.run());
                j = jV;
                return GraphicsLayerBlockJoins.intOffset(j);
        }
        return unit;
    }
}
