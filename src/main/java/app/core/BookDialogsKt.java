package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The book sheet's dialogs under the names BookScreensKt calls: ChapterComposablesKt's sheet, dialogs and chip button. */
public final class BookDialogsKt {
    private BookDialogsKt() {
    }

    /** The callback as an Action (itself when it is one). */
    static Action action(Function0 callback) {
        return callback instanceof Action ? (Action) callback : callback::invoke;
    }

    /** The book item's "open chapters" button, ChapterComposablesKt.ChipButton. */
    public static void OpenChapterButton(Function0 onClick, Composer composer, int changed) {
        ChapterComposablesKt.ChipButton(action(onClick), composer, changed);
    }

    /**
     * The opened book's chapter sheet, ChapterManagerSheet: the renamer's onRename / onDelete / onMove are
     * the sheet's onReorder / onBatchDelete / onMerge (same positions and types).
     */
    public static void BookDetailSheet(String bookName, List chapters, String currentChapterId, boolean editable,
            Function1 onSelect, Function1 onOpenMenu, Function0 onAdd, Function1 onReorder, Function1 onBatchDelete,
            Function2 onMerge, Function0 onClose, Composer composer, int changed) {
        ChapterComposablesKt.ChapterManagerSheet(bookName, chapters, currentChapterId == null ? "" : currentChapterId, editable,
                onSelect, onOpenMenu, action(onAdd), onReorder, onBatchDelete, onMerge, action(onClose), composer, changed);
    }

    public static void ChapterActionsDialog(Chapter chapter, boolean canRename, boolean canDelete, Function0 onRename,
            Function0 onDetach, Function0 onDelete, Function0 onDismiss, Composer composer, int changed) {
        ChapterComposablesKt.ChapterActionsDialog(chapter, canRename, canDelete, action(onRename), action(onDetach),
                action(onDelete), action(onDismiss), composer, changed);
    }

    public static void RenameChapterDialog(String initial, Function1 onConfirm, Function0 onDismiss, Composer composer,
            int changed) {
        ChapterComposablesKt.RenameDialog(initial, onConfirm, action(onDismiss), composer, changed);
    }
}
