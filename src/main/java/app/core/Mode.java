package app.core;

/** The chapter list's pick mode (ChapterSelectionList pickMode): none, picking chapters, or picking chapters to merge. */
public enum Mode {
    NONE,
    SELECT,
    MERGE
}
