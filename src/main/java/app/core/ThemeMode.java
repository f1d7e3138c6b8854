package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The read-aloud voice (the voice gender picker). gender/id is the value sent to the speech
 * service and put into audio cache keys (its first letter).
 */
public enum ThemeMode {
    FEMALE("女声", "female"),
    MALE("男声", "male");

    public static final EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String gender;
    public final String id;

    ThemeMode(String label, String gender) {
        this.label = label;
        this.gender = gender;
        this.id = gender;
    }

    public String getId() {
        return id;
    }
}
