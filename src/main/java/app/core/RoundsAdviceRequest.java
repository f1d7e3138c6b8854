/*
 * Holds the inputs for estimating study rounds: book, subject, deadline, days left, daily minutes,
 * time slots, reading speed and knowledge points with their lengths. Each constructor argument is
 * stored twice, under its own name and under an alias name, so both sets always hold the same
 * values. Equality, hashing and toString use only the nine primary fields plus a fixed buffer
 * ratio of 0.2, which is written as a constant rather than kept in a field.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RoundsAdviceRequest {
   public final String bookName;
   public final int days;
   public final ArrayList knowledgeLengths;
   public final ArrayList knowledgePoints;
   public final int minutesPer100Words;
   public final int availableMinutes;
   public final String subject;
   public final String deadlineText;
   public final String slotDetail;
   /** The same values under the names AiClient.estimateStudyRounds reads. */
   public final String bookTitle;
   public final String deadline;
   public final int daysLeft;
   public final int dailyMinutes;
   public final String timeSlots;
   public final int minutesPer100Chars;
   /**
    * Refers to the same list object as knowledgeLengths, so a change made through either one is
    * seen through both.
    */
   public final ArrayList pointLengths;

   /**
    * Only deadlineText and slotDetail are null-checked here; equals and hashCode call methods on
    * bookName, subject and both lists directly, so those must be non-null for them to work.
    */
   public RoundsAdviceRequest(String bookName, String subject, String deadlineText, int days, int availableMinutes, String slotDetail, int minutesPer100Words, ArrayList knowledgePoints, ArrayList knowledgeLengths) {
      Intrinsics.checkNotNullParameter(deadlineText, "deadlineText");
      Intrinsics.checkNotNullParameter(slotDetail, "slotDetail");
      this.bookName = bookName;
      this.subject = subject;
      this.deadlineText = deadlineText;
      this.days = days;
      this.availableMinutes = availableMinutes;
      this.slotDetail = slotDetail;
      this.minutesPer100Words = minutesPer100Words;
      this.knowledgePoints = knowledgePoints;
      this.knowledgeLengths = knowledgeLengths;
      this.bookTitle = bookName;
      this.deadline = deadlineText;
      this.daysLeft = days;
      this.dailyMinutes = availableMinutes;
      this.timeSlots = slotDetail;
      this.minutesPer100Chars = minutesPer100Words;
      this.pointLengths = knowledgeLengths;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RoundsAdviceRequest) {
            RoundsAdviceRequest that = (RoundsAdviceRequest)other;
            // Compares the nine primary fields only, since the aliases mirror them; the last test
            // compares the constant 0.2 with itself and is always true.
            if (this.bookName.equals(that.bookName)
               && this.subject.equals(that.subject)
               && Intrinsics.areEqual(this.deadlineText, that.deadlineText)
               && this.days == that.days
               && this.availableMinutes == that.availableMinutes
               && Intrinsics.areEqual(this.slotDetail, that.slotDetail)
               && this.minutesPer100Words == that.minutesPer100Words
               && this.knowledgePoints.equals(that.knowledgePoints)
               && this.knowledgeLengths.equals(that.knowledgeLengths)
               && Float.compare(0.2F, 0.2F) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Folds the fields in the same order equals uses, with multiplier 31 through the HashSteps
      // helpers, and adds the hash of the constant ratio last, so equal requests always hash
      // alike.
      return Float.hashCode(0.2F)
         + (((this.knowledgePoints.hashCode() + HashSteps.mixInt(this.minutesPer100Words, HashSteps.mixString(
                  HashSteps.mixInt(this.availableMinutes, HashSteps.mixInt(this.days, HashSteps.mixString(HashSteps.mixString(this.bookName.hashCode() * 31, 31, this.subject), 31, this.deadlineText), 31), 31), 31, this.slotDetail), 31)) * 31
               + this.knowledgeLengths.hashCode()) * 31);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder("RoundsAdviceRequest(bookName=");
      sb.append(this.bookName);
      sb.append(", subject=");
      sb.append(this.subject);
      sb.append(", deadlineText=");
      sb.append(this.deadlineText);
      sb.append(", days=");
      sb.append(this.days);
      sb.append(", availableMinutes=");
      sb.append(this.availableMinutes);
      sb.append(", slotDetail=");
      sb.append(this.slotDetail);
      sb.append(", minutesPer100Words=");
      sb.append(this.minutesPer100Words);
      sb.append(", knowledgePoints=");
      sb.append(this.knowledgePoints);
      sb.append(", knowledgeLengths=");
      sb.append(this.knowledgeLengths);
      // The ratio is written as a literal because no field stores it.
      sb.append(", bufferRatio=0.2)");
      return sb.toString();
   }
}
