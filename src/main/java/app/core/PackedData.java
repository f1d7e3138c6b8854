/*
 * Immutable record of an account key, a blob and a data flag. The constructor copies these into
 * alias fields so that each reader can use its own names. Equality, hashing and toString use only
 * the three primary fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class PackedData {
    public final String accountKey;
    public final String blob;
    public final boolean hasData;
    /** blob and accountKey under the names the disconnect push reads. */
    public final String content;
    public final String fileName;
    /** blob, accountKey and hasData under the names TaskCoroutine's start-up pull reads. */
    public final String payload;
    public final String ownerId;
    public final boolean hasLocalChanges;

    public PackedData(String accountKey, String blob, boolean hasData) {
        this.accountKey = accountKey;
        this.blob = blob;
        this.hasData = hasData;
        // Aliases mirror the primary fields: content and payload hold blob, fileName and ownerId
        // hold accountKey, and hasLocalChanges holds hasData.
        this.content = blob;
        this.fileName = accountKey;
        this.payload = blob;
        this.ownerId = accountKey;
        this.hasLocalChanges = hasData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackedData)) {
            return false;
        }
        PackedData packedData = (PackedData) obj;
        if (!Intrinsics.areEqual(this.accountKey, packedData.accountKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blob, packedData.blob)) {
            return false;
        }
        return this.hasData == packedData.hasData;
    }

    public final int hashCode() {
        // A null accountKey contributes 0 before blob is folded in through Formatter.combineHash,
        // and the flag's hash is added last.
        return Boolean.hashCode(this.hasData) + Formatter.combineHash((this.accountKey == null ? 0 : this.accountKey.hashCode()) * 31, 31, this.blob);
    }

    public final String toString() {
        StringBuilder buildFive = MiscUtils.buildFive("PackedData(accountKey=", this.accountKey, ", blob=", this.blob, ", hasData=");
        buildFive.append(this.hasData);
        buildFive.append(')');
        return buildFive.toString();
    }
}
