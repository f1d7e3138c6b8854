/*
 * Immutable request key of id, gender and rate, with value equality, hashing and a readable
 * toString.
 */
package app.core;

public final class PendingTtsRequest {
    public final String requestId;
    public final String gender;
    public final int rate;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingTtsRequest)) {
            return false;
        }
        PendingTtsRequest other = (PendingTtsRequest) obj;
        // Two distinct objects are equal only when id, gender and rate all match.
        if (!KtUtils.areEqual(this.requestId, other.requestId)) {
            return false;
        }
        if (!KtUtils.areEqual(this.gender, other.gender)) {
            return false;
        }
        return this.rate == other.rate;
    }

    public int hashCode() {
        // requestId.hashCode() is called directly, so requestId must be non-null for hashing.
        int hash = HashUtils.combine(this.requestId.hashCode() * 31, 31, this.gender);
        return Integer.hashCode(this.rate) + hash;
    }

    public String toString() {
        // Produces text such as PendingTtsRequest(requestId=r1, gender=female, rate=100).
        StringBuilder sb = MiscUtils.buildFive("PendingTtsRequest(requestId=", this.requestId, ", gender=", this.gender, ", rate=");
        return MiscUtils.appendIntString(sb, this.rate, ")");
    }

    public PendingTtsRequest(String requestId, String gender, int rate) {
        this.requestId = requestId;
        this.gender = gender;
        this.rate = rate;
    }
}
