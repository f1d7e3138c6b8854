package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A kind of mark the user makes on note pages, which the organiser is told to look for. The
 * chosen set is stored as quiz_settings "markers", the names joined with ","; with nothing saved
 * every marker is on.
 */
public enum MarkerType {
    HIGHLIGHT("荧光笔"),
    UNDERLINE("下划线"),
    CIRCLE("圈画"),
    STAR("星号");

    public static final EnumEntries<MarkerType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<MarkerType> entries = ENTRIES;

    public final String label;

    MarkerType(String label) {
        this.label = label;
    }
}
