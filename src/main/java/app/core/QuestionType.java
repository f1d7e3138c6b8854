package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where a practice question came from, stored by name() as "type". AI_CHOICE is what the model
 * generates; PAIRING is what stored items with an unknown type load as.
 */
public enum QuestionType {
    AI_CHOICE("AI 出题"),
    PAIRING("辨析配对");

    public static final EnumEntries<QuestionType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<QuestionType> entries = ENTRIES;

    public final String label;

    QuestionType(String label) {
        this.label = label;
    }
}
