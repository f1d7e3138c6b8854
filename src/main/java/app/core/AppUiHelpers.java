package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AppUiHelpers {
    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted composable passes on. */
    public static int spreadBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted composable passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Sets a Boolean state (MutableState.setValue). */
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }

    /** The value of a Boolean state (MutableState.getValue unboxed). */
    public static boolean isStateTrue(androidx.compose.runtime.MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The export list's group header (ComposableLambda2 kind 1), see ComposableLambda2JoinsKt.exportSectionHeader. */
    public static void sectionHeader(String title, int count, androidx.compose.runtime.Composer composer, int changed) {
        ComposableLambda2JoinsKt.exportSectionHeader(title, count, composer, changed);
    }

    /** One export entry's checkbox row (ComposableLambda2 kind 1), see ComposableLambda2JoinsKt.exportEntryRow. */
    public static void entryRow(String text, java.util.List labels, boolean checked, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        ComposableLambda2JoinsKt.exportEntryRow(text, labels, checked, onClick, composer, changed);
    }

    /** The answer editor's placeholder (LambdaWrapper kind 0): ValueSupplier kind 8's hint. */
    public static final kotlin.jvm.functions.Function2 FIELD_PLACEHOLDER = new ValueSupplier(8);

    /** DispatchContent kind 0's confirm button label. GUESS: not in the first commit. */
    public static final LabelContent panelContent = new LabelContent("\u786e\u5b9a");

    /** RecomposeScopeImplKt.updateChangedFlags (ContentBlock's name for it). */
    public static int render(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** GUESS composable (ItemSubmitFunction), see ActionHandler2Joins.OnboardingCompletionEffect. */
    public static void OnboardingCompletionEffect(ReviewSession session, boolean done, Float elapsed, int studySeconds, int wordsPracticed, String userId, boolean isNightMode, Action continueLastSession, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.OnboardingCompletionEffect(session, done, elapsed, studySeconds, wordsPracticed, userId, isNightMode, continueLastSession, modifier, composer, changed);
    }

    /** The Boolean value of a MutableState (DocumentLoadAction's name; see isStateTrue). */
    public static boolean readBooleanState(androidx.compose.runtime.MutableState state) {
        return isStateTrue(state);
    }

    /** UpdateBlock's card: UpdateCardGuessKt.UpdateCard (GUESS, see there). */
    public static void UpdateCard(String title, String subtitle, java.util.List items, boolean enabled, long timeout,
            kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer composer, int changed) {
        UpdateCardGuessKt.UpdateCard(title, subtitle, items, enabled, timeout, onAction, composer, changed);
    }

    /** material3 datePatternAsInputFormat: the date pattern as a DateInputFormat (pattern and delimiter). */
    public static androidx.compose.material3.internal.DateInputFormat parseDatePattern(String localeFormat) {
        return androidx.compose.material3.internal.CalendarModelKt.datePatternAsInputFormat(localeFormat);
    }
}
