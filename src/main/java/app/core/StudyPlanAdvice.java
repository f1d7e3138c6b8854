/*
 * Immutable value describing a study plan. It holds a daily new-page count, review gaps, three
 * per-day lists, optional raw text and whether the plan came from AI. A buffer ratio of 0.2 is a
 * constant rather than a field. It still takes part in equals, hashCode and toString, so those
 * methods agree on which values matter. Two plans compare equal exactly when all seven stored
 * fields match.
 */
package app.core;

import java.util.List;

import app.core.rg1;
import kotlin.jvm.internal.Intrinsics;

public final class StudyPlanAdvice {
   public final int newPagesPerDay;
   public final List reviewGaps;
   public final List newPagesByDay;
   public final List reviewPagesByDay;
   public final List learnCountsByDay;
   public final String rawText;
   public final boolean byAi;

   /**
    * The four lists must be non-null, but rawText may be null because equals and hashCode handle
    * null.
    */
   public StudyPlanAdvice(int newPagesPerDay, List reviewGaps, List newPagesByDay, List reviewPagesByDay, List learnCountsByDay, String rawText, boolean byAi) {
      Intrinsics.checkNotNullParameter(reviewGaps, "reviewGaps");
      Intrinsics.checkNotNullParameter(newPagesByDay, "newPagesByDay");
      Intrinsics.checkNotNullParameter(reviewPagesByDay, "reviewPagesByDay");
      Intrinsics.checkNotNullParameter(learnCountsByDay, "learnCountsByDay");
      this.newPagesPerDay = newPagesPerDay;
      this.reviewGaps = reviewGaps;
      this.newPagesByDay = newPagesByDay;
      this.reviewPagesByDay = reviewPagesByDay;
      this.learnCountsByDay = learnCountsByDay;
      this.rawText = rawText;
      this.byAi = byAi;
   }

      @Override
   public boolean equals(Object other) {
      // The same instance is equal to itself without any field comparison.
      if (this != other) {
         if (other instanceof StudyPlanAdvice) {
            StudyPlanAdvice that = (StudyPlanAdvice)other;
            // the buffer ratio is fixed at 0.2
            if (this.newPagesPerDay != that.newPagesPerDay
               || !Intrinsics.areEqual(this.reviewGaps, that.reviewGaps)
               || Float.compare(0.2F, 0.2F) != 0
               || !Intrinsics.areEqual(this.newPagesByDay, that.newPagesByDay)
               || !Intrinsics.areEqual(this.reviewPagesByDay, that.reviewPagesByDay)
               || !Intrinsics.areEqual(this.learnCountsByDay, that.learnCountsByDay)
               || !Intrinsics.areEqual(this.rawText, that.rawText)
               || this.byAi != that.byAi) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

      @Override
   public int hashCode() {
      // Fields are combined in the order equals checks them, each step multiplying by 31:
      // newPagesPerDay, reviewGaps, 0.2, the three per-day lists and rawText. The hash of byAi is
      // then added, so equal plans always hash alike.
      return Boolean.hashCode(this.byAi) + rg1.i(HashChain.combine(this.learnCountsByDay, HashChain.combine(this.reviewPagesByDay, HashChain.combine(this.newPagesByDay, MiscUtils.hashMix(HashChain.combine(this.reviewGaps, Integer.hashCode(this.newPagesPerDay) * 31, 31), 31, 0.2F), 31), 31), 31), 31, this.rawText);
   }

      @Override
   public String toString() {
      // bufferRatio is printed as the literal 0.2, in its place between reviewGaps and
      // newPagesByDay.
      return "StudyPlanAdvice(newPagesPerDay="
         + this.newPagesPerDay
         + ", reviewGaps="
         + this.reviewGaps
         + ", bufferRatio=0.2, newPagesByDay="
         + this.newPagesByDay
         + ", reviewPagesByDay="
         + this.reviewPagesByDay
         + ", learnCountsByDay="
         + this.learnCountsByDay
         + ", rawText="
         + this.rawText
         + ", byAi="
         + this.byAi
         + ")";
   }
}
