package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where synthesized chapter audio is kept, under the storage root: NEURAL for the on-device
 * neural voice (wav), CLOUD for audio fetched from the cloud jobs (mp3). Cache lookups search the
 * stores in entries order.
 */
public enum StoreType {
    NEURAL("tts_neural"),
    CLOUD("tts_local");

    public static final EnumEntries<StoreType> entries = EnumEntriesKt.enumEntries(values());

    public final String dirName;

    StoreType(String dirName) {
        this.dirName = dirName;
    }
}
