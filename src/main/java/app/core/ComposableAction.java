/*
 * A two-argument composable lambda that, for kind 1, renders StudyScreenKt.renderStudyPanel with a
 * click action built from a Function1 and three MutableStates. The action is remembered in the
 * composer and rebuilt only when the callback changes. The only constructor sets kind to 1, and
 * any other kind falls through to return Unit.
 */
package app.core;


import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final Object firstArg;   // used in cases 0, 1, 2, 3
    public final Object secondArg;  // used in cases 0, 1, 2, 3
    public final Object thirdArg;   // used in cases 0, 1, 2, 3
    public final Object fourthArg;  // used in cases 0, 1, 2, 3
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 1:
                Function1 onClick = (Function1) firstArg;
                // The constructor's second parameter is stored in fourthArg, so it becomes the
                // first state handed to ClickAction. Keep this mapping if the arguments are
                // reordered.
                MutableState firstState = (MutableState) fourthArg;
                MutableState secondState = (MutableState) secondArg;
                MutableState thirdState = (MutableState) thirdArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                // A value of 2 in the low two bits lets the composer skip this body. For example,
                // changed2 = 2 makes shouldExecute receive false.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    boolean onClickChanged = composer2.changed(onClick);
                    Object clickAction = composer2.rememberedValue();
                    // The remembered action is replaced only when onClick differs from the last
                    // composition or nothing has been stored yet. The MutableStates are not
                    // compared, so changing only them keeps the old action.
                    if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ClickAction(onClick, firstState, secondState, thirdState);
                        composer2.updateRememberedValue(clickAction);
                    }
                    StudyScreenKt.renderStudyPanel((Action) clickAction, null, false, null, null, null, AppUtils5.PROFILE_SPEC_V2, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ComposableAction(Function1 firstArg, MutableState fourthArg, MutableState secondArg, MutableState thirdArg) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
