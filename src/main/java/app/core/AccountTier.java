package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The read-aloud voice tier: STANDARD (also called ENHANCED) is the on-device neural voice, PRO
 * the cloud "AI 臻声" voice. code is the audio store the tier's files go to.
 */
public enum AccountTier {
    STANDARD("增强音质", "神经网络模型，在本机合成", StoreType.NEURAL),
    PRO("AI 臻声", "云端合成，人声更自然", StoreType.CLOUD);

    /** The on-device tier under the name the speech dialog and the refund request use. */
    public static final AccountTier ENHANCED = STANDARD;

    public static final EnumEntries<AccountTier> entries = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;
    public final StoreType code;

    AccountTier(String label, String description, StoreType code) {
        this.label = label;
        this.description = description;
        this.code = code;
    }

    public StoreType getCode() {
        return code;
    }
}
