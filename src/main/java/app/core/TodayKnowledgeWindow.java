/*
 * Value type holding a learn range, a review list and a planned flag, with equals, hashCode and
 * toString all built over those three fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TodayKnowledgeWindow {
    public final IntRange2 learn;
    public final List review;
    public final boolean planned;

    public TodayKnowledgeWindow(final IntRange2 learn, final List review, final boolean planned) {
        // Only learn is null-checked; review and planned are stored as given.
        Intrinsics.checkNotNullParameter(learn, "learn");
        this.learn = learn;
        this.review = review;
        this.planned = planned;
    }

    public final IntRange2 getLearn() {
        return this.learn;
    }

    public final boolean getPlanned() {
        return this.planned;
    }

    public final List getReview() {
        return this.review;
    }

    @Override
    public final boolean equals(final Object o) {
        // Comparing an instance with itself returns true at once without looking at the fields.
        if (this != o) {
            if (!(o instanceof TodayKnowledgeWindow)) {
                return false;
            }
            final TodayKnowledgeWindow todayKnowledgeWindow = (TodayKnowledgeWindow)o;
            // learn is compared with areEqual, while review uses the list's own equals, so two
            // lists with the same elements in the same order match.
            if (!Intrinsics.areEqual(this.learn, todayKnowledgeWindow.learn) || !this.review.equals(todayKnowledgeWindow.review) || this.planned != todayKnowledgeWindow.planned) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash seeds HashSupport.combine with the review list, learn's hash times 31 and 31,
        // then adds the Boolean hash of planned, so all three fields contribute.
        return Boolean.hashCode(this.planned) + HashSupport.combine(this.review, this.learn.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "TodayKnowledgeWindow(learn=" + this.learn + ", review=" + this.review + ", planned=" + this.planned + ")";
    }
}
