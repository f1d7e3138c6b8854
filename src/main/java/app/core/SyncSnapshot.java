/*
 * Immutable value pairing a map of stores with a timestamp. Equality needs equal maps and equal
 * timestamps, and hashCode mixes the same two fields, so equal snapshots hash alike.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SyncSnapshot {

    public final LinkedHashMap stores;

    public final long timestamp;

    public SyncSnapshot(LinkedHashMap linkedHashMap, long j) {
        this.stores = linkedHashMap;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncSnapshot)) {
            return false;
        }
        SyncSnapshot syncSnapshot = (SyncSnapshot) obj;
        if (!this.stores.equals(syncSnapshot.stores) || this.timestamp != syncSnapshot.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a stores hash of 7 and a timestamp of 5 give 7 * 31 + 5 = 222.
        return Long.hashCode(this.timestamp) + (this.stores.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SyncSnapshot(stores=" + this.stores + ", ts=" + this.timestamp + ")";
    }
}
