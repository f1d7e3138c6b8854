/*
 * A Runnable that holds a kind, a target and an argument, and acts on the kind when run. Only kind
 * 2 does anything: it reads the target as SuspendArgs and the argument as a PayResult, then
 * launches a SuspendActionCoroutine on the scope in those args with their callback, option, text
 * state and count state. Every other kind returns without doing anything.
 */
package app.core;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes arguments in the order target, kind, argument, which differs from the
     * order of the fields.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                SuspendArgs suspendArgs = (SuspendArgs) obj2;
                PayResult subject = (PayResult) obj;
                CoroutineScope coroutineScope2 = suspendArgs.scope;
                AppContext appContext = AppContext.INSTANCE;
                Function1 function1 = suspendArgs.callback;
                RechargeOption permissionOption = suspendArgs.option;
                MutableState mutableState = suspendArgs.textState;
                MutableState mutableState2 = suspendArgs.countState;
                // The coroutine gets null as its continuation here; the launch call supplies the
                // real one.
                Toaster2.launch(coroutineScope2, null, new SuspendActionCoroutine(subject, function1, permissionOption, mutableState, mutableState2, null), 3);
                return;
        }
    }
}
