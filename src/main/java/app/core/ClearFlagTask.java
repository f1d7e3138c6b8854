/*
 * Zero-argument callback that stops an AnimationState by setting its running flag to false, then
 * returns Unit.
 */
package app.core;
import androidx.compose.animation.core.AnimationState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagTask extends Lambda implements Function0 {
    public final int variant;
    public final AnimationState state;

    public ClearFlagTask(int i, AnimationState flagState) {
        super(0);
        this.variant = i;
        this.state = flagState;
    }

    @Override // app.core.ActionHandler
    public final Object invoke() {
        // Both branches do the same thing, so the variant value does not change the outcome; any
        // value other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                this.state.setRunning$animation_core_release(false);
                return Unit.INSTANCE;
            default:
                this.state.setRunning$animation_core_release(false);
                return Unit.INSTANCE;
        }
    }
}
