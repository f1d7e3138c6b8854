package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class backs five composable lambdas, and kind picks the branch. Each case passes its four
 * fields on in the order its constructor took them, so the field names say nothing about argument
 * position.
 */
public final class ComposableAction implements Function2 {
    public final Object firstArg;   // used in cases 0, 1, 2, 3
    public final Object secondArg;  // used in cases 0, 1, 2, 3
    public final Object thirdArg;   // used in cases 0, 1, 2, 3
    public final Object fourthArg;  // used in cases 0, 1, 2, 3
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 and 2 and the default ignore changedArg and always pass spreadBits(1). Only
        // cases 1 and 3 read the incoming flags.
        switch (kind) {
            case 0:
                Action sheetAction = (Action) fourthArg;
                Function1 sheetCallback = (Function1) firstArg;
                Action otherAction = (Action) secondArg;
                Function1 otherCallback = (Function1) thirdArg;
                Composer sheetComposer = (Composer) composerArg;
                BookPickerSheetKt.BookPickerSheet(sheetAction, sheetCallback, otherAction, otherCallback, sheetComposer, AppUiHelpers.spreadBits(1));
                break;
            case 1:
                Function1 onClick = (Function1) firstArg;
                MutableState firstState = (MutableState) fourthArg;
                MutableState secondState = (MutableState) secondArg;
                MutableState thirdState = (MutableState) thirdArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                // Low two bits equal to 2 means no force bit and an unchanged argument, which lets
                // the composer skip. When it skips, skipToGroupEnd must be called so this group's
                // content is passed over.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    boolean onClickChanged = composer2.changed(onClick);
                    Object clickAction = composer2.rememberedValue();
                    // EMPTY means nothing was remembered yet. Only onClick is compared, so the
                    // three states captured by the first ClickAction stay until onClick changes.
                    if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ClickAction(onClick, firstState, secondState, thirdState);
                        composer2.updateRememberedValue(clickAction);
                    }
                    StudyScreenKt.renderStudyPanel((Action) clickAction, null, false, null, null, null, AppUtils5.PROFILE_SPEC_V2, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                String entryFirst = (String) secondArg;
                String entrySecond = (String) firstArg;
                EntryDetails entryDetails = (EntryDetails) thirdArg;
                Action entryAction = (Action) fourthArg;
                Composer entryComposer = (Composer) composerArg;
                Dispatch.showEntry(entryFirst, entrySecond, entryDetails, entryAction, entryComposer, AppUiHelpers.spreadBits(1));
                break;
            case 3:
                SelectionValue selection = (SelectionValue) secondArg;
                ZoneIdWrapper zone = (ZoneIdWrapper) thirdArg;
                Function1 onSelect = (Function1) firstArg;
                Action dismissAction = (Action) fourthArg;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Bitwise | makes all four changed() calls run every time. Short-circuiting
                    // would leave later slots unread and misalign them.
                    boolean inputsChanged = composer3.changed(selection) | composer3.changedInstance(zone) | composer3.changed(onSelect) | composer3.changed(dismissAction);
                    Object selectAction = composer3.rememberedValue();
                    if (inputsChanged || selectAction == Composer.Companion.getEmpty()) {
                        selectAction = new ClickAction(onSelect, selection, dismissAction, zone);
                        composer3.updateRememberedValue(selectAction);
                    }
                    StudyScreenKt.renderStudyPanel((Action) selectAction, null, false, null, null, null, CoroutineSupport.BUTTON_CONTENT, composer3, 805306368, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String readingTitle = (String) firstArg;
                String readingText = (String) thirdArg;
                Action readingAction = (Action) fourthArg;
                Action otherReadingAction = (Action) secondArg;
                Composer readingComposer = (Composer) composerArg;
                SpeechPlayerUiKt.readingSection(readingTitle, readingText, readingAction, otherReadingAction, readingComposer, AppUiHelpers.spreadBits(1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the default branch: kind is fixed to 4, which no case label matches. The third
     * parameter type alone separates this overload from the kind-2 one.
     */
    public ComposableAction(String firstArg, String thirdArg, Action fourthArg, Action secondArg, int kind) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    public ComposableAction(String secondArg, String firstArg, EntryDetails thirdArg, Action fourthArg, int kind) {
        this.kind = 2;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public ComposableAction(Function1 firstArg, SelectionValue secondArg, Action fourthArg, ZoneIdWrapper thirdArg) {
        this.kind = 3;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }

    public ComposableAction(Function1 firstArg, MutableState fourthArg, MutableState secondArg, MutableState thirdArg) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public ComposableAction(Action fourthArg, Function1 firstArg, Action secondArg, Function1 thirdArg, int kind) {
        this.kind = 0;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
