/*
 * Runs the body of a Compose DisposableEffect, and the int label picks one of three branches.
 * Labels 0 and 1 build a StateConfig from five states plus the sixth held in scope, wrap it in a
 * ComposableLambda and publish it to ContentSlot.current. Label 2 installs a LogoutHandler built
 * from a CoroutineScope and five states as StudyApi.logoutListener. Each branch returns a
 * DisposableEffectResult with its own int. The first constructor takes the label from its caller,
 * and the second fixes it at 2.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.DisposableEffectScope;

public final class DisposableEffectAction implements Function1 {
    // Selects which of the three effect bodies this instance runs.
    public final int label;
    /**
     * Typed Object because it holds a MutableState for labels 0 and 1 but a CoroutineScope for
     * label 2; invoke casts it by label, so the constructor used must match the label.
     */
    public final Object scope;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;

    /**
     * Meant for labels 0 and 1. Any other value reaches the default branch, whose cast of scope to
     * CoroutineScope needs the second constructor.
     */
    public DisposableEffectAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.label = i;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
        this.scope = mutableState6;
    }

    public DisposableEffectAction(CoroutineScope coroutineScope2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.label = 2;
        this.scope = coroutineScope2;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.stateFive = mutableState5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                // The sixth state is taken from scope, and the trailing 0 passes the branch number
                // on to StateConfig.
                StateConfig stateConfig = new StateConfig(this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, (MutableState) this.scope, 0);
                ComposableLambda composableLambda = new ComposableLambda(536475701, stateConfig, true);
                // ContentSlot.current is static and shared, so whichever branch ran last decides
                // the published content.
                ContentSlot.current.setValue(composableLambda);
                return new DisposableEffectResult(1);
            case 1:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope2, "$this$DisposableEffect");
                StateConfig stateConfig2 = new StateConfig(this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, (MutableState) this.scope, 1);
                ComposableLambda composableLambda2 = new ComposableLambda(-2142189838, stateConfig2, true);
                ContentSlot.current.setValue(composableLambda2);
                return new DisposableEffectResult(4);
            default:
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope3, "$this$DisposableEffect");
                // Assigning the static field replaces any listener set before.
                StudyApi.logoutListener = new LogoutHandler((CoroutineScope) this.scope, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive);
                return new DisposableEffectResult(3);
        }
    }
}
