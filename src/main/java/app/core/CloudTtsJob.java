/*
 * Immutable value describing one queued, charged job: its ids and status, its queue position, its
 * item and character counts, its cost and refund figures, an optional balance, its expiry and the
 * per-item list. Equality, hashing and toString cover all fifteen constructor values in
 * declaration order. The two alias fields, succeeded and queuePosition, are copied from done and
 * queueAhead and are left out of all three.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CloudTtsJob {
   public final String jobId;
   public final String status;
   public final int queueAhead;
   public final int total;
   public final int done;
   public final int failed;
   public final int failedChars;
   public final int totalChars;
   public final int cost;
   public final int refunded;
   public final int retryCost;
   /**
    * Nullable: equals compares it null-safely, and a null balance contributes 0 to the hash.
    */
   public final Integer balance;
   public final int expiresInSeconds;
   public final String requestId;
   /**
    * Compared with the list's own equals, so two jobs with equal items in the same order are
    * equal.
    */
   public final ArrayList<CloudTtsJobItem> items;
   /** done and queueAhead under the names SpeechDialogContent reads. */
   public final int succeeded;
   /**
    * Boxed copy of queueAhead, so this constructor never leaves it null.
    */
   public final Integer queuePosition;

   public CloudTtsJob(String jobId, String status, int queueAhead, int total, int done, int failed, int failedChars, int totalChars, int cost, int refunded, int retryCost, Integer balance, int expiresInSeconds, String requestId, ArrayList items) {
      this.jobId = jobId;
      this.status = status;
      this.queueAhead = queueAhead;
      this.total = total;
      this.done = done;
      // Both aliases are set once from final fields, so they always match done and queueAhead.
      this.succeeded = done;
      this.queuePosition = queueAhead;
      this.failed = failed;
      this.failedChars = failedChars;
      this.totalChars = totalChars;
      this.cost = cost;
      this.refunded = refunded;
      this.retryCost = retryCost;
      this.balance = balance;
      this.expiresInSeconds = expiresInSeconds;
      this.requestId = requestId;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. A non-CloudTtsJob returns false. Otherwise every field must
      // match. jobId, status, requestId and items are dereferenced directly, so equals and
      // hashCode expect them non-null.
      boolean same = true;
      if (this != other) {
         if (other instanceof CloudTtsJob) {
            CloudTtsJob job = (CloudTtsJob)other;
            if (this.jobId.equals(job.jobId) && this.status.equals(job.status) && this.queueAhead == job.queueAhead && this.total == job.total && this.done == job.done && this.failed == job.failed && this.failedChars == job.failedChars && this.totalChars == job.totalChars && this.cost == job.cost && this.refunded == job.refunded && this.retryCost == job.retryCost && Intrinsics.areEqual(this.balance, job.balance) && this.expiresInSeconds == job.expiresInSeconds && this.requestId.equals(job.requestId) && this.items.equals(job.items)) {
               return same;
            }

            return false;
         }

         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order through the hashing helpers. Equal jobs feed the
      // helpers equal inputs, so they get equal hashes.
      int hash = this.jobId.hashCode();
      hash = JsonBuilders.hashWithString(hash * 31, 31, this.status);
      hash = JsonBuilders.hashWithInt(this.queueAhead, hash, 31);
      hash = JsonBuilders.hashWithInt(this.total, hash, 31);
      hash = JsonBuilders.hashWithInt(this.done, hash, 31);
      hash = JsonBuilders.hashWithInt(this.failed, hash, 31);
      hash = JsonBuilders.hashWithInt(this.failedChars, hash, 31);
      hash = JsonBuilders.hashWithInt(this.totalChars, hash, 31);
      hash = JsonBuilders.hashWithInt(this.cost, hash, 31);
      hash = JsonBuilders.hashWithInt(this.refunded, hash, 31);
      hash = JsonBuilders.hashWithInt(this.retryCost, hash, 31);
      Integer balanceValue = this.balance;
      int balanceHash;
      // A null balance hashes as 0, which keeps hashCode consistent with the null-safe comparison
      // in equals.
      if (balanceValue == null) {
         balanceHash = 0;
      } else {
         balanceHash = balanceValue.hashCode();
      }

      int itemsHash = this.items.hashCode();
      // The items hash is added last, outside the helper chain. It comes after expiresInSeconds
      // and requestId are folded in.
      return itemsHash + JsonBuilders.hashWithString(JsonBuilders.hashWithInt(this.expiresInSeconds, (hash + balanceHash) * 31, 31), 31, this.requestId);
   }

   @Override
   public final String toString() {
      // Produces data-class style text such as CloudTtsJob(jobId=j1, status=queued, queueAhead=2,
      // total=10, done=3, …, items=[…]). Neither alias field is printed.
      StringBuilder builder = MiscUtils.buildFive("CloudTtsJob(jobId=", this.jobId, ", status=", this.status, ", queueAhead=");
      MiscUtils.appendFour(builder, this.queueAhead, ", total=", this.total, ", done=");
      MiscUtils.appendFour(builder, this.done, ", failed=", this.failed, ", failedChars=");
      MiscUtils.appendFour(builder, this.failedChars, ", totalChars=", this.totalChars, ", cost=");
      MiscUtils.appendFour(builder, this.cost, ", refunded=", this.refunded, ", retryCost=");
      builder.append(this.retryCost);
      builder.append(", balance=");
      builder.append(this.balance);
      builder.append(", expiresInSeconds=");
      builder.append(this.expiresInSeconds);
      builder.append(", requestId=");
      builder.append(this.requestId);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(")");
      return builder.toString();
   }
}
