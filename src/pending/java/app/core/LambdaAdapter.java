/*
 * One Function3 class serves five callbacks, chosen by kind. Kind 0 hands the throwable to an
 * ErrorHandler, 1 clears a ResettableJob's owner and unlocks it, 2 shows the captured string as an
 * OutlinedButton label, and 3 disposes a DisposableHandle. Any other kind renders a date picker
 * for the captured state. The captured object's type must match the kind, since each case casts it
 * without a check.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaAdapter implements Function3 {
    public final Object captured;
    public final int kind;

    /**
     * The continuation argument is not stored; this constructor always produces kind 1.
     */
    public LambdaAdapter(ResettableJob resettableJob, OwnedContinuation ownedContinuation) {
        this.kind = 1;
        this.captured = resettableJob;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ErrorHandler errorHandler = (ErrorHandler) this.captured;
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                errorHandler.invoke(th);
                break;
            case 1:
                ResettableJob resettableJob = (ResettableJob) this.captured;
                Throwable th2 = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext coroutineContext2 = (CoroutineContext) obj3;
                // The owner is cleared through the updater first, and then unlock is called with a
                // null owner argument.
                ResettableJob.ownerUpdater.set(resettableJob, null);
                resettableJob.unlock(null);
                break;
            case 2:
                String str = (String) this.captured;
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Both composable cases skip to the group end when the flag bits report no change
                // and skipping is allowed.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    TextComposable.text(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                DisposableHandle disposableHandle = (DisposableHandle) this.captured;
                Throwable th3 = (Throwable) obj;
                Unit unit2 = (Unit) obj2;
                CoroutineContext coroutineContext3 = (CoroutineContext) obj3;
                disposableHandle.dispose();
                break;
            default:
                DatePickerState datePickerState = (DatePickerState) this.captured;
                ScopeUnit scopeUnit = (ScopeUnit) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scopeUnit, "$this$DatePickerDialog");
                if (composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    DatePickerKt.datePicker(datePickerState, null, null, null, null, false, null, composer2, 196608);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is not checked, so any value other than 0 to 3 falls through to the date picker case.
     */
    public LambdaAdapter(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }
}
