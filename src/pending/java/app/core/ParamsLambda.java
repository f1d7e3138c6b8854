package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable lambdas share this class: kind 0 renders valueControl, any other kind
 * renderLabel. objNum is never read; both paths pass spreadBits(1).
 */
public final class ParamsLambda implements Function2 {
    public final float size;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object objNum) {
        switch (kind) {
            case 0:
                Function1 firstCallback = (Function1) firstArg;
                Composer composer = (Composer) composerArg;
                Function1 secondCallback = (Function1) secondArg;
                Action action = (Action) thirdArg;
                float value = size;
                int changed = AppUiHelpers.spreadBits(1);
                QuizScreenKt.valueControl(value, firstCallback, secondCallback, action, composer, changed);
                break;
            default:
                LabelStyle labelStyle = (LabelStyle) firstArg;
                LabelLayout labelLayout = (LabelLayout) secondArg;
                Composer labelComposer = (Composer) composerArg;
                String str = (String) thirdArg;
                float labelSize = size;
                int labelChanged = AppUiHelpers.spreadBits(1);
                AppUtils5.renderLabel(labelStyle, labelLayout, str, labelSize, labelComposer, labelChanged);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is fixed to 1 here, and text is stored as thirdArg. The other constructor fixes kind 0.
     */
    public ParamsLambda(LabelStyle firstArg, LabelLayout secondArg, String text, float size, int kind) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = text;
        this.size = size;
    }

    public ParamsLambda(float size, Function1 firstArg, Function1 secondArg, Action thirdArg, int kind) {
        this.kind = 0;
        this.size = size;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
