/*
 * Immutable record of one practice session holding an id, a creation time, a question list, a
 * blank flag and a list of fill questions. It provides value equality, hashing and a readable
 * string over all five fields.
 */
package app.core;

import java.util.List;

public final class PracticeSet {
    public final long practiceId;
    public final long createdAt;
    public final List questions;
    public final boolean blank;
    public final List fillQuestions;

    public PracticeSet(long practiceId,long createdAt,List questions,boolean blank,List fillQuestions) {

        this.practiceId=practiceId;
        this.createdAt=createdAt;
        this.questions=questions;
        this.blank=blank;
        this.fillQuestions=fillQuestions;


    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeSet)) {
            return false;
        }
        PracticeSet other = (PracticeSet) obj;
        // The primitive fields are compared first, so the two list comparisons run only when id
        // and createdAt already match.
        return this.practiceId == other.practiceId && this.createdAt == other.createdAt && Checks.equal(this.questions, other.questions) && this.blank == other.blank && Checks.equal(this.fillQuestions, other.fillQuestions);
    }



    public final int hashCode() {
        // The hash is built from the inside out. The practiceId hash times 31 is chained with
        // createdAt, then questions, then blank, each step using factor 31, and the fillQuestions
        // hash is added last.
        return this.fillQuestions.hashCode() + HashChain.hashBoolean(HashChain.hashList(this.questions, JsonBuilders.hashLong(Long.hashCode(this.practiceId) * 31, 31, this.createdAt), 31), 31, this.blank);
    }


    public final String toString() {
        long id = this.practiceId;
        long created = this.createdAt;
        List questionList = this.questions;
        boolean isBlank = this.blank;
        List fillList = this.fillQuestions;
        // The string spells out every field, for example PracticeSet(id=7, createdAt=100,
        // questions=[], blank=false, fillQuestions=[]).
        StringBuilder sb = new StringBuilder("PracticeSet(id=");
        sb.append(id);
        sb.append(", createdAt=");
        sb.append(created);
        sb.append(", questions=");
        sb.append(questionList);
        sb.append(", blank=");
        sb.append(isBlank);
        sb.append(", fillQuestions=");
        sb.append(fillList);
        sb.append(")");
        return sb.toString();
    }

}
