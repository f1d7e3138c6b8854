/*
 * An immutable question record. The constructor fills every alias field from one of its seven
 * arguments, so an alias never differs from its source. equals, hashCode and toString use only the
 * seven primary values, so two items that match on those are equal whichever names callers read.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * A choice question of a chapter, kept in quiz_store "questions" as {"question", "options",
 * "answer" (option index), "explanation", "type", "style", "source_kp"}. sourceKp is the index of
 * the knowledge point it tests. Other names callers read: text/stem (question), answerIndex
 * (answer), type (kind), source (style), sortOrder/pointCount (sourceKp).
 */
public final class ExerciseItem {
    public final String question;
    public final List options;
    public final int answer;
    public final String explanation;
    public final QuestionType kind;
    public final QuestionType type;
    public final String style;
    public final int sourceKp;
    public final String text;
    public final String stem;
    public final int answerIndex;
    public final String source;
    public final int sortOrder;
    public final int pointCount;
    /** answer under the name ComposableLambda2 kind 3 reads. */
    public final int correctIndex;

    /**
     * question, options and explanation must be non-null, because equals calls equals on them
     * directly; style may be null, since it is compared through Objects.equals.
     */
    public ExerciseItem(String question, List options, int answer, String explanation, QuestionType kind,
                        String style, int sourceKp) {
        this.question = question;
        this.options = options;
        this.answer = answer;
        this.explanation = explanation;
        this.kind = kind;
        this.type = kind;
        this.style = style;
        this.sourceKp = sourceKp;
        this.text = question;
        this.stem = question;
        this.answerIndex = answer;
        this.source = style;
        this.sortOrder = sourceKp;
        this.pointCount = sourceKp;
        this.correctIndex = answer;
    }

    public String getQuestion() { return question; }
    public List getOptions() { return options; }
    public int getAnswer() { return answer; }
    public String getExplanation() { return explanation; }
    public QuestionType getKind() { return kind; }
    public String getStyle() { return style; }
    public int getSourceKp() { return sourceKp; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ExerciseItem)) return false;
        ExerciseItem that = (ExerciseItem) other;
        // kind is compared with ==, so two items match only if they hold the same QuestionType
        // instance.
        return question.equals(that.question) && options.equals(that.options) && answer == that.answer
                && explanation.equals(that.explanation) && kind == that.kind && Objects.equals(style, that.style)
                && sourceKp == that.sourceKp;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal items get equal hashes; a
        // null style hashes without error.
        return Objects.hash(question, options, answer, explanation, kind, style, sourceKp);
    }

    @Override
    public String toString() {
        // Prints only the primary fields; the alias fields are left out because they repeat them.
        return "ExerciseItem(question=" + question + ", options=" + options + ", answer=" + answer
                + ", explanation=" + explanation + ", kind=" + kind + ", style=" + style + ", sourceKp=" + sourceKp + ")";
    }
}
