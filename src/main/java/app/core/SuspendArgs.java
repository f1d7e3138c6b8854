package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * What the recharge page hands AlipayPayment.postToMain as the listener: DispatchRunnable kind 2
 * launches SuspendActionCoroutine label 5 on scope with the posted PayResult and these values.
 * GUESS: the class body is not in the first commit; its fields are the ones kind 2 reads.
 */
public final class SuspendArgs {
    public final CoroutineScope scope;
    public final Function1 callback;
    public final RechargeOption option;
    public final MutableState textState;
    public final MutableState countState;

    public SuspendArgs(CoroutineScope scope, Function1 callback, RechargeOption option, MutableState textState, MutableState countState) {
        this.scope = scope;
        this.callback = callback;
        this.option = option;
        this.textState = textState;
        this.countState = countState;
    }
}
