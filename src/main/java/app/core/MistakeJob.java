/*
 * An immutable snapshot of a task: its id, status, phase, six integer counters, its item list and
 * an error text. equals, hashCode and toString are all based on field values and agree with each
 * other. Four extra getters expose some of the counters under other names.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MistakeJob {
    public final String taskId;
    public final String status;
    public final String phase;
    /**
     * total, done, cost, noteCost, ahead and etaMinutes are plain ints that are stored with no
     * range check.
     */
    public final int total;
    public final int done;
    public final int cost;
    public final int noteCost;
    public final int ahead;
    public final int etaMinutes;
    public final List<MistakeItem> items;
    /**
     * error, status and phase may be null; taskId and items may not.
     */
    public final String error;

    /**
     * Arguments follow field order. taskId and items are checked for null and throw at
     * construction if missing, while the others are stored as given. The list reference is kept,
     * not copied.
     */
    public MistakeJob(String str, String str2, String str3, int i, int i2, int i3, int i4, int i5, int i6, List list, String str4) {
        Intrinsics.checkNotNullParameter(str, "taskId");
        Intrinsics.checkNotNullParameter(list, "items");
        this.taskId = str;
        this.status = str2;
        this.phase = str3;
        this.total = i;
        this.done = i2;
        this.cost = i3;
        this.noteCost = i4;
        this.ahead = i5;
        this.etaMinutes = i6;
        this.items = list;
        this.error = str4;
    }

    /**
     * Two jobs are equal only when all eleven fields match. Strings and the list use null-safe
     * Intrinsics.areEqual, so two null errors count as equal, and the lists are compared with the
     * list's own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MistakeJob)) {
            return false;
        }
        MistakeJob mistakeJob = (MistakeJob) obj;
        if (!Intrinsics.areEqual(this.taskId, mistakeJob.taskId) || !Intrinsics.areEqual(this.status, mistakeJob.status) || !Intrinsics.areEqual(this.phase, mistakeJob.phase)) {
            return false;
        }
        if (this.total != mistakeJob.total) {
            return false;
        }
        if (this.done != mistakeJob.done) {
            return false;
        }
        if (this.cost != mistakeJob.cost) {
            return false;
        }
        if (this.noteCost != mistakeJob.noteCost) {
            return false;
        }
        if (this.ahead != mistakeJob.ahead) {
            return false;
        }
        if (this.etaMinutes != mistakeJob.etaMinutes) {
            return false;
        }
        return Intrinsics.areEqual(this.items, mistakeJob.items) && Intrinsics.areEqual(this.error, mistakeJob.error);
    }

    public final int hashCode() {
        // A null error contributes 0 to the hash. Each field is
        // folded in with a multiplier of 31, in the same order equals checks them.
        return (this.error == null ? 0 : this.error.hashCode()) + HashChain.hashList(this.items, Formatter.hashWithInt(this.etaMinutes, Formatter.hashWithInt(this.ahead, Formatter.hashWithInt(this.noteCost, Formatter.hashWithInt(this.cost, Formatter.hashWithInt(this.done, Formatter.hashWithInt(this.total, Formatter.hashWithString(Formatter.hashWithString(this.taskId.hashCode() * 31, 31, this.status), 31, this.phase), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Produces MistakeJob( followed by every field as name=value, in declaration order and
     * separated by commas, then a closing parenthesis.
     */
    public final String toString() {
        StringBuilder buildFive = MiscUtils.buildFive("MistakeJob(taskId=", this.taskId, ", status=", this.status, ", phase=");
        buildFive.append(this.phase);
        buildFive.append(", total=");
        buildFive.append(this.total);
        buildFive.append(", done=");
        MiscUtils.appendFour(buildFive, this.done, ", cost=", this.cost, ", noteCost=");
        MiscUtils.appendFour(buildFive, this.noteCost, ", ahead=", this.ahead, ", etaMinutes=");
        buildFive.append(this.etaMinutes);
        buildFive.append(", items=");
        buildFive.append(this.items);
        buildFive.append(", error=");
        return MiscUtils.appendTwoStrings(buildFive, this.error, ")");
    }

    /** done, under the name the review view model reads. */
    public final int getCompleted() {
        return this.done;
    }

    /** noteCost (the seventh value), under the name the review view model reads. */
    public final int getProgress() {
        return this.noteCost;
    }

    /** ahead, under the name the review view model reads. */
    public final int getQueuePosition() {
        return this.ahead;
    }

    /** etaMinutes (the ninth value), under the name the review view model reads. */
    public final int getQueueLength() {
        return this.etaMinutes;
    }
}
