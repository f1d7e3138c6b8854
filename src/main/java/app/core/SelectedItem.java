package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The quiz mode: choice questions or fill-in-the-blank questions, stored by name() as quiz_settings "mode". */
public enum SelectedItem {
    CHOICE("选择题"),
    FILL("填空题");

    public static final EnumEntries<SelectedItem> entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<SelectedItem> ENTRIES = entries;

    public final String label;

    SelectedItem(String label) {
        this.label = label;
    }
}
