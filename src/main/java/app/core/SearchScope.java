package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The search dialog's scope tabs (ScreenLambda case 2): knowledge points (ordinal 0) or questions
 * (ordinal 1). GUESS: the labels are not in the first commit.
 */
public enum SearchScope {
    KNOWLEDGE("\u77e5\u8bc6\u70b9"),
    QUESTION("\u9898\u76ee");

    public static final EnumEntries<SearchScope> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String label;

    SearchScope(String label) {
        this.label = label;
    }
}
