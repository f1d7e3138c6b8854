/*
 * Compose content callback taking the Composer and an int, which renders StudyScreenKt.QuizSection
 * from the seven values captured at construction.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class QuizScreenLambda extends Lambda implements Function2 {
    public final Modifier quizState;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal onAnswer;
    public final androidx.compose.foundation.layout.Arrangement.Vertical onNext;
    public final androidx.compose.ui.Alignment.Vertical onBack;
    public final int chapterIndex;
    public final int questionCount;
    public final ComposableLambda modifier;

    public QuizScreenLambda(Modifier composeModifier, androidx.compose.foundation.layout.Arrangement.Horizontal answerCallback, androidx.compose.foundation.layout.Arrangement.Vertical nextCallback, androidx.compose.ui.Alignment.Vertical fractionValue, int i, int i2, ComposableLambda composableLambda, int i3) {
        // Arity 2 matches the Composer and Number arguments that invoke unpacks.
        super(2);
        this.quizState = composeModifier;
        this.onAnswer = answerCallback;
        this.onNext = nextCallback;
        this.onBack = fractionValue;
        this.chapterIndex = i;
        this.questionCount = i2;
        this.modifier = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number; anything else fails these
        // casts with ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flag int handed to QuizSection comes from spreadBits on a fixed constant, so every
        // invocation passes the same value whatever int the caller sent.
        int iSpreadBits = AppUiHelpers.spreadBits(1573297);
        // The captured values go through in constructor order, with 0 as the final argument.
        StudyScreenKt.QuizSection(this.quizState, this.onAnswer, this.onNext, this.onBack, this.chapterIndex, this.questionCount, this.modifier, composer, iSpreadBits, 0);
        return Unit.INSTANCE;
    }
}
