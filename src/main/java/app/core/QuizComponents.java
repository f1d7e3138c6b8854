/*
 * Static forwarders that the quiz card calls. Each one passes its arguments unchanged, in the same
 * order, to one QuizComposables composable, so the card's names can differ from the composables'
 * own. Nothing is stored or computed here, so changes in behaviour belong in QuizComposables.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** The quiz card's parts under the names QuizCardContent calls; each is the QuizComposables composable. */
public final class QuizComponents {
    /**
     * There are only static members; the private constructor keeps the class from being
     * instantiated.
     */
    private QuizComponents() {
    }

    /** QuizComposables.showGeneratingLoader. */
    public static void loadingView(int changed, Composer composer) {
        // Here and in emptyView, changed comes before the composer. In every other forwarder the
        // composer comes before changed.
        QuizComposables.showGeneratingLoader(changed, composer);
    }

    /** QuizComposables.showTextCard: the message with the retry button. */
    public static void errorView(String message, int questionCount, int pointCost, Action onRetry, Composer composer, int changed) {
        // onRetry is handed on as it is; this forwarder never invokes it.
        QuizComposables.showTextCard(message, questionCount, pointCost, onRetry, composer, changed);
    }

    /** QuizComposables.AccuracyCard. */
    public static void progressHeader(int correctCount, int total, Composer composer, int changed) {
        QuizComposables.AccuracyCard(correctCount, total, composer, changed);
    }

    /** QuizComposables.QuestionCard. */
    public static void fillQuestion(int index, FillQuestion question, String answer, boolean submitted, Function1 onAnswerChange, Action onSubmit, Composer composer, int changed) {
        QuizComposables.QuestionCard(index, question, answer, submitted, onAnswerChange, onSubmit, composer, changed);
    }

    /** QuizComposables.QuestionContent. */
    public static void choiceQuestion(int index, ExerciseItem question, Integer selectedIndex, boolean answered, Function1 onSelect, Composer composer, int changed) {
        // selectedIndex is a boxed Integer, so null can pass straight through.
        QuizComposables.QuestionContent(index, question, selectedIndex, answered, onSelect, composer, changed);
    }

    /** QuizComposables.RegenerateBar. */
    public static void summary(boolean regenerating, int questionCount, int pointCost, Action action, Composer composer, int changed) {
        QuizComposables.RegenerateBar(regenerating, questionCount, pointCost, action, composer, changed);
    }

    /** QuizComposables.NoKnowledgePointsNotice. */
    public static void emptyView(int changed, Composer composer) {
        QuizComposables.NoKnowledgePointsNotice(changed, composer);
    }

    /** QuizComposables.GeneratingSummary. */
    public static void typeSelector(String sourceLabel, SelectedItem selectedItem, int questionCount, int pointCost, Function1 onSelect, Action action, Composer composer, int changed) {
        // sourceLabel and selectedItem come before the counts, the same order that
        // GeneratingSummary takes.
        QuizComposables.GeneratingSummary(sourceLabel, selectedItem, questionCount, pointCost, onSelect, action, composer, changed);
    }
}
