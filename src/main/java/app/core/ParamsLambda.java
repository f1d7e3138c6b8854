package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable lambdas share this class: kind 0 renders valueControl, any other kind
 * renderLabel. objNum is never read; both paths pass spreadBits(1).
 * Kind 1 is parked in src/pending/parked/ParamsLambda.kind1.java.txt: nothing builds it.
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
                break;
        }
        return Unit.INSTANCE;
    }

    public ParamsLambda(float size, Function1 firstArg, Function1 secondArg, Action thirdArg, int kind) {
        this.kind = 0;
        this.size = size;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
