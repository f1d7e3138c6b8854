/*
 * One Function2 class stands in for five different composable calls. Each constructor fixes
 * caseIndex to a value from 0 to 4 and stores its arguments in the generic slots primary,
 * secondary, tertiary, callback and flag. invoke switches on caseIndex, casts the slots back and
 * calls the matching composable with the Composer. What each slot holds depends on the
 * constructor, so a constructor and its switch case must be changed together.
 */
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    /**
     * In case 3 this slot holds a PlanProgress rather than a function, and invoke casts it as
     * such.
     */
    public final Object callback;
    public final int caseIndex;
    public final boolean flag;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Case 1 stores two strings, a flag, an ActionHandler and a Function1. The trailing int is
     * ignored, as it is in every constructor.
     */
    public DeferredComposable(String str, String str2, boolean z, ActionHandler actionHandler, Function1 function1, int i) {
        this.caseIndex = 1;
        this.primary = str;
        this.secondary = str2;
        this.flag = z;
        this.tertiary = actionHandler;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is only unboxed, which throws on null. Each case passes a
        // constant built by BitUtils.spreadBits instead of the incoming flags.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                StudyScreenKt.PlanContent((Modifier) this.primary, this.flag, (Scope) this.secondary, (Action) this.tertiary, (Function1) this.callback, composer, BitUtils.spreadBits(27697));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Toaster2.textOptionRow((String) this.primary, (String) this.secondary, this.flag, (ActionHandler) this.tertiary, (Function1) this.callback, composer2, BitUtils.spreadBits(3073));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                FontUtils.dropdownSelector((String) this.primary, (List) this.secondary, (String) this.tertiary, this.flag, (Function1) this.callback, composer3, BitUtils.spreadBits(1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here tertiary holds the ActionHandler and callback holds the PlanProgress, the
                // reverse of how the other cases use those slots.
                StudyPlanScreenKt.planEditor((String) this.primary, (PlanInput) this.secondary, (PlanProgress) this.callback, this.flag, (ActionHandler) this.tertiary, composer4, BitUtils.spreadBits(1));
                break;
            // Constructors only set caseIndex from 0 to 4, so the default branch is reached only
            // for 4. In that case secondary holds the second Function1.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                NoteUtils.itemList((List) this.primary, this.flag, (Action) this.tertiary, (Function1) this.callback, (Function1) this.secondary, composer5, BitUtils.spreadBits(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public DeferredComposable(String str, List list, String str2, boolean z, Function1 function1, int i) {
        this.caseIndex = 2;
        this.primary = str;
        this.secondary = list;
        this.tertiary = str2;
        this.flag = z;
        this.callback = function1;
    }

    public DeferredComposable(String str, PlanInput planInput, PlanProgress planProgress, boolean z, ActionHandler actionHandler, int i) {
        this.caseIndex = 3;
        this.primary = str;
        this.secondary = planInput;
        this.callback = planProgress;
        this.flag = z;
        this.tertiary = actionHandler;
    }

    public DeferredComposable(List list, boolean z, Action actionHandler, Function1 function1, Function1 function12, int i) {
        this.caseIndex = 4;
        this.primary = list;
        this.flag = z;
        this.tertiary = actionHandler;
        this.callback = function1;
        this.secondary = function12;
    }

    public DeferredComposable(Modifier composeModifier, boolean z, Scope planContentState, Action actionHandler, Function1 function1, int i) {
        this.caseIndex = 0;
        this.primary = composeModifier;
        this.flag = z;
        this.secondary = planContentState;
        this.tertiary = actionHandler;
        this.callback = function1;
    }
}
