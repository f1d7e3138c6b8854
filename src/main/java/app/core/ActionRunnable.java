/*
 * Packs several small UI callbacks into one class: each instance holds up to three untyped
 * operands and an action type, and run() casts the operands for that type, then performs one state
 * update or callback. Compose state holders receive new values and Kotlin function objects are
 * invoked; the return value is always Unit. Callers must put operands in the slots the chosen case
 * casts, because a mismatch only fails with ClassCastException inside run().
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunnable implements Action {
    public final int actionType;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores each argument in the field of the same name. Java picks this overload only when the
     * third argument is not statically a MutableState.
     */
    public ActionRunnable(Object primary, Object secondary, Object tertiary, int actionType) {
        this.actionType = actionType;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Action entry point; it delegates straight to run(), so both paths behave the same.
     */
    @Override
    public final Object a() {
        return run();
    }

    @Override
    public final Object run() {
        // Types 0 to 5 have their own cases; any other value, such as 6 or -1, takes the default
        // branch.
        switch (this.actionType) {
            case 0:
                QuestionItem questionItem = (QuestionItem) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                MutableState mutableState2 = (MutableState) this.tertiary;
                mutableState.setValue(questionItem);
                String str = questionItem.note;
                // A null note is stored as an empty string, so the note state never receives null.
                if (str == null) {
                    str = "";
                }
                mutableState2.setValue(str);
                break;
            case 1:
                Function2 suspendFunction2 = (Function2) this.primary;
                State textState = (MutableState) this.secondary;
                State flagState = (MutableState) this.tertiary;
                // The text is trimmed through StringUtils.trim before it is handed to the suspend
                // function.
                String obj = StringUtils.trim((String) textState.getValue()).toString();
                Boolean bool = (Boolean) flagState.getValue();
                // Unboxing throws NullPointerException here if the flag state holds null, so the
                // function is never invoked with a null flag.
                bool.booleanValue();
                suspendFunction2.invoke(obj, bool);
                break;
            case 2:
                Function1 function1 = (Function1) this.primary;
                BookItem bookItem = (BookItem) this.tertiary;
                ((MutableState) this.secondary).setValue(null);
                // The secondary state has already been set to null, so the callback observes it
                // cleared.
                function1.invoke(bookItem);
                break;
            case 3:
                MutableState visibleState = (MutableState) this.secondary;
                AppContext appContext = AppContext.INSTANCE;
                CoroutineScope scope = (CoroutineScope) this.primary;
                MutableState syncState = (MutableState) this.tertiary;
                // The visibility flag is turned off before the sync starts on the given scope with
                // the shared AppContext instance.
                visibleState.setValue(Boolean.FALSE);
                StudyScreenKt.launchSync(appContext, scope, syncState);
                break;
            // Forwards secondary unchanged and tertiary cast to String, in that order.
            case 4:
                ((Function2) this.primary).invoke(this.secondary, (String) this.tertiary);
                break;
            case 5:
                BufferDrainHelper drainHelper = (BufferDrainHelper) this.primary;
                Function1 callback = (Function1) this.tertiary;
                State inputState = (MutableState) this.secondary;
                // The helper is drained first, and only then is the current input text passed to
                // the callback.
                BufferDrainHelper.drainBuffer(drainHelper);
                callback.invoke((String) inputState.getValue());
                break;
            default:
                // Sets the chosen question type and resets the companion flag to false in one
                // step.
                QuestionType questionType = (QuestionType) this.primary;
                MutableState mutableState5 = (MutableState) this.secondary;
                MutableState mutableState6 = (MutableState) this.tertiary;
                mutableState5.setValue(questionType);
                mutableState6.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order is swapped here: the second argument becomes tertiary and the
     * MutableState becomes secondary. Java selects this overload whenever the third argument is
     * statically a MutableState.
     */
    public ActionRunnable(Object primary, Object tertiary, MutableState mutableState, int actionType) {
        this.actionType = actionType;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = mutableState;
    }

    /**
     * Always builds a type-3 action, with the scope in primary and the visibility state in
     * secondary, as case 3 casts them.
     */
    public ActionRunnable(MutableState mutableState, CoroutineScope coroutineScope, MutableState syncState) {
        this.actionType = 3;
        this.secondary = mutableState;
        this.primary = coroutineScope;
        this.tertiary = syncState;
    }
}
