/*
 * Immutable value describing one matched question: its type, book, chapter, text, options, answer
 * index and text, explanation and sub-questions. It has field-by-field equals, hashCode and
 * toString in the style of a Kotlin data class.
 */
package app.core;

import java.util.List;

public final class QuestionHit {
    public final int answerIndex;
    public final String answerText;
    public final String book;
    public final String chapter;
    public final String explanation;
    public final QuestionType kind;
    public final List options;
    public final String question;
    public final List subQuestions;

    /**
     * Book, chapter, question, answerText and subQuestions must be non-null. kind, options and
     * explanation are stored without a check.
     */
    public QuestionHit(QuestionType kind, String book, String chapter, String question, List options, int answerIndex, String answerText, String explanation, List subQuestions) {
        CoreHelpers.checkNotNullParam("book", book);
        CoreHelpers.checkNotNullParam("chapter", chapter);
        CoreHelpers.checkNotNullParam("question", question);
        CoreHelpers.checkNotNullParam("answerText", answerText);
        CoreHelpers.checkNotNullParam("subQuestions", subQuestions);
        this.kind = kind;
        this.book = book;
        this.chapter = chapter;
        this.question = question;
        this.options = options;
        this.answerIndex = answerIndex;
        this.answerText = answerText;
        this.explanation = explanation;
        this.subQuestions = subQuestions;
    }

    /**
     * kind is compared by reference. The other fields go through areEqual, which the same field
     * order as hashCode follows.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionHit)) return false;
        QuestionHit o = (QuestionHit) other;
        if (this.kind != o.kind) return false;
        if (!CoreHelpers.areEqual(this.book, o.book)) return false;
        if (!CoreHelpers.areEqual(this.chapter, o.chapter)) return false;
        if (!CoreHelpers.areEqual(this.question, o.question)) return false;
        if (!CoreHelpers.areEqual(this.options, o.options)) return false;
        if (this.answerIndex != o.answerIndex) return false;
        if (!CoreHelpers.areEqual(this.answerText, o.answerText)) return false;
        if (!CoreHelpers.areEqual(this.explanation, o.explanation)) return false;
        return CoreHelpers.areEqual(this.subQuestions, o.subQuestions);
    }

    /**
     * Starts from kind.hashCode() times 31, so kind must be non-null here. Each later field is
     * folded in with multiplier 31, and subQuestions' hash is added last without a further
     * multiply.
     */
    public final int hashCode() {
        int h = this.kind.hashCode() * 31;
        String s = this.book;
        h = DataClassSupport.mixString(h, 31, s);
        String c = this.chapter;
        h = DataClassSupport.mixString(h, 31, c);
        String q = this.question;
        h = DataClassSupport.mixString(h, 31, q);
        List opts = this.options;
        h = HashChain.hashList(opts, h, 31);
        h = DataClassSupport.mixInt(this.answerIndex, h, 31);
        String ans = this.answerText;
        h = DataClassSupport.mixString(h, 31, ans);
        String exp = this.explanation;
        h = DataClassSupport.mixString(h, 31, exp);
        return h + this.subQuestions.hashCode();
    }

    /**
     * Prints every field in declaration order, in the form QuestionHit(kind=…, book=…, …,
     * subQuestions=…).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuestionHit(kind=");
        sb.append(this.kind);
        sb.append(", book=");
        sb.append(this.book);
        sb.append(", chapter=");
        String c = this.chapter;
        String q = this.question;
        sb.append(c);
        sb.append(", question=");
        sb.append(q);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", answerIndex=");
        sb.append(this.answerIndex);
        sb.append(", answerText=");
        String ans = this.answerText;
        String exp = this.explanation;
        sb.append(ans);
        sb.append(", explanation=");
        sb.append(exp);
        sb.append(", subQuestions=");
        sb.append(this.subQuestions);
        sb.append(")");
        return sb.toString();
    }
}
