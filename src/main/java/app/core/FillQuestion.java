/*
 * Immutable value for one fill-in question: its text, answer, explanation and a sourceKp number.
 * pointCount and stem copy sourceKp and question. equals, hashCode and toString use only the four
 * constructor values, so the copies never affect equality.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FillQuestion {
    public final String question;
    public final String answer;
    public final String explanation;
    public final int sourceKp;
    /** The names QuizComposables reads: pointCount = sourceKp, stem = question. */
    public final int pointCount;
    public final String stem;

    /**
     * question and answer must be non-null or the checks throw. explanation is not checked.
     */
    public FillQuestion(final int sourceKp, final String question, final String answer, final String explanation) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
        this.sourceKp = sourceKp;
        this.pointCount = sourceKp;
        this.stem = question;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FillQuestion)) {
            return false;
        }
        final FillQuestion other = (FillQuestion)o;
        return Intrinsics.areEqual(this.question, other.question) && Intrinsics.areEqual(this.answer, other.answer) && Intrinsics.areEqual(this.explanation, other.explanation) && this.sourceKp == other.sourceKp;
    }

    @Override
    public final int hashCode() {
        // Starts from question's hash times 31, mixes in answer and then explanation with factor
        // 31, and adds sourceKp's hash. It uses the same four fields as equals, so equal questions
        // hash alike.
        return Integer.hashCode(this.sourceKp) + HashHelpers.mixString(HashHelpers.mixString(this.question.hashCode() * 31, 31, this.answer), 31, this.explanation);
    }

    @Override
    public final String toString() {
        return MiscUtils.builderOf("FillQuestion(question=", this.question, ", answer=", this.answer, ", explanation=").append(this.explanation).append(", sourceKp=")
                .append(this.sourceKp).append(")").toString();
    }
}
