package app.core;

import java.util.List;

import app.core.rg1;
import app.core.sg1;

/**
 * Immutable value type; every field is final and set once in the constructor.
 */
public final class StudyPlanAdvice {
   public final int newPagesPerDay;
   /**
    * The four lists are stored as passed in, and the constructor makes no copy of them.
    */
   public final List reviewGaps;
   public final List newPagesByDay;
   public final List reviewPagesByDay;
   public final List learnCountsByDay;
   public final String rawText;
   public final boolean byAi;

   public StudyPlanAdvice(int newPagesPerDay, List reviewGaps, List newPagesByDay, List reviewPagesByDay, List learnCountsByDay, String rawText, boolean byAi) {
      sg1.s("reviewGaps", reviewGaps);
      sg1.s("newPagesByDay", newPagesByDay);
      sg1.s("reviewPagesByDay", reviewPagesByDay);
      sg1.s("learnCountsByDay", learnCountsByDay);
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
      if (this != other) {
         if (other instanceof StudyPlanAdvice) {
            StudyPlanAdvice that = (StudyPlanAdvice)other;
            // the buffer ratio is fixed at 0.2
            if (this.newPagesPerDay != that.newPagesPerDay
               || !sg1.k(this.reviewGaps, that.reviewGaps)
               || Float.compare(0.2F, 0.2F) != 0
               || !sg1.k(this.newPagesByDay, that.newPagesByDay)
               || !sg1.k(this.reviewPagesByDay, that.reviewPagesByDay)
               || !sg1.k(this.learnCountsByDay, that.learnCountsByDay)
               || !this.rawText.equals(that.rawText)
               || this.byAi != that.byAi) {
               // Float.compare(0.2F, 0.2F) is always 0, so only the stored fields decide equality.
               // The buffer ratio never makes two instances unequal.
               return false;
            }
         } else {
            return false;
         }
      }

      // Reached for the same reference, or when every compared field matches.
      return true;
   }

      @Override
   public int hashCode() {
      // Fields are folded in declaration order with multiplier 31, and the constant 0.2F is mixed
      // in. Equal field values therefore always give equal hashes.
      return Boolean.hashCode(this.byAi) + rg1.i(HashChain.combine(this.learnCountsByDay, HashChain.combine(this.reviewPagesByDay, HashChain.combine(this.newPagesByDay, MiscUtils.hashMix(HashChain.combine(this.reviewGaps, Integer.hashCode(this.newPagesPerDay) * 31, 31), 31, 0.2F), 31), 31), 31), 31, this.rawText);
   }

      @Override
   public String toString() {
      // bufferRatio is printed as a literal because no field holds it.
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
