/*
 * Runs a two-variant coroutine body that copies an analysis text into Compose state. invoke builds
 * a fresh copy bound to the given continuation through create, then runs updateStatus on that copy
 * at once; invokeSuspend reaches the same body directly. create keeps the text, both states and
 * the variant, turning any non-zero kind into 1. updateStatus has no suspension point, so each
 * call finishes in one pass and returns Unit. Variant 0 shows the text as status, while variant 1
 * clears a boolean status flag.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnalysisStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Variant 0 writes the text into the status state; any other value writes false there. create
     * carries the variant into each copy.
     */
    public final int kind;
    public final String $text;
    public final MutableState $statusState;
    public final MutableState $resultState;

    public AnalysisStatusUpdater(String str, MutableState mutableState, MutableState mutableState2, Continuation continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.$text = str;
        this.$statusState = mutableState;
        this.$resultState = mutableState2;
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScopeLike = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        switch (i) {
            case 0:
                // The body runs on a copy made by create, so this instance serves as a template
                // that can be invoked again.
                AnalysisStatusUpdater analysisStatusUpdater = (AnalysisStatusUpdater) create(coroutineScopeLike, continuationCallback);
                Unit unit = Unit.INSTANCE;
                analysisStatusUpdater.updateStatus(unit);
                return unit;
            default:
                AnalysisStatusUpdater analysisStatusUpdater2 = (AnalysisStatusUpdater) create(coroutineScopeLike, continuationCallback);
                Unit unit2 = Unit.INSTANCE;
                analysisStatusUpdater2.updateStatus(unit2);
                return unit2;
        }
    }

    @Override // app.core.ComposeLambda
    public final Continuation create(Object obj, Continuation continuationCallback) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.$resultState;
                return new AnalysisStatusUpdater(this.$text, this.$statusState, mutableState, continuationCallback, 0);
            default:
                MutableState mutableState2 = this.$resultState;
                return new AnalysisStatusUpdater(this.$text, this.$statusState, mutableState2, continuationCallback, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return updateStatus(obj);
    }

    public final Object updateStatus(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.$text;
        switch (i) {
            case 0:
                // The resume value is passed to throwIfFailed before any state is written, so if
                // that call throws, neither state changes.
                StudyScreenKt.throwIfFailed(obj);
                this.$statusState.setValue(str);
                // The result state takes the text only when it contains the fixed marker; texts
                // without it still reach the status state.
                if (ByteUtils.contains(str, "分析成功", false)) {
                    this.$resultState.setValue(str);
                }
                return unit;
            default:
                StudyScreenKt.throwIfFailed(obj);
                this.$statusState.setValue(Boolean.FALSE);
                // A null text or one StringUtils.isBlank rejects leaves the previous result in
                // place; for example, "  " sets the status to false but keeps the old result.
                if (str != null && !StringUtils.isBlank(str)) {
                    this.$resultState.setValue(str);
                }
                return unit;
        }
    }
}
