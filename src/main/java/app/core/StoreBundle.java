package app.core;

import java.util.LinkedHashMap;

/**
 * The local stores as the final push on disconnect reads them (CloudSync.loadBundle): the snapshot's
 * store maps and the sync JSON they encode to.
 */
public final class StoreBundle {
    public final SyncSnapshot snapshot;
    public final LinkedHashMap entries;
    public final String encoded;

    public StoreBundle(SyncSnapshot snapshot, String encoded) {
        this.snapshot = snapshot;
        this.entries = snapshot.stores;
        this.encoded = encoded;
    }
}
