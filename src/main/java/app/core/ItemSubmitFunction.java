/*
 * Packages the arguments of one AppUiHelpers.OnboardingCompletionEffect call so the call can be
 * repeated later. The constructor captures the arguments in fields, and each invoke with a
 * Composer replays the call with the same values and returns Unit.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemSubmitFunction implements Function2 {
    /**
     * Each field holds one captured argument and is passed back in the same order on every invoke;
     * none of them changes after construction.
     */
    public final ReviewSession $session;
    public final boolean $state;
    public final Float $initialElapsed;
    public final int $studySeconds;
    public final int $wordsPracticed;
    public final String $userId;
    public final boolean $isNightMode;
    public final Action $continueLastSession;
    public final Modifier $modifier;

    public ItemSubmitFunction(ReviewSession session, boolean state, Float initialElapsed, int studySeconds, int wordsPracticed, String userId, boolean isNightMode, Action continueLastSession, Modifier modifier, int changed) {
        this.$session = session;
        this.$state = state;
        this.$initialElapsed = initialElapsed;
        this.$studySeconds = studySeconds;
        this.$wordsPracticed = wordsPracticed;
        this.$userId = userId;
        this.$isNightMode = isNightMode;
        this.$continueLastSession = continueLastSession;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the flags handed on are always computed as
        // ChangedFlags.spreadBits(1).
        int flags = ChangedFlags.spreadBits(1);
        AppUiHelpers.OnboardingCompletionEffect(this.$session, this.$state, this.$initialElapsed, this.$studySeconds, this.$wordsPracticed, this.$userId, this.$isNightMode, this.$continueLastSession, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
