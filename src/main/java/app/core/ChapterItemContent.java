package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The content of one chapter's ReorderableItem(state, key) { isDragging -> } in ListItemContent:
 * (item scope, isDragging, composer, changed). GUESS (its body is not in the first commit): it
 * takes the same seventeen values, in the same order, as ReorderableChapterItem and draws that
 * row, so it hands them on and renders through it.
 */
public final class ChapterItemContent implements ReorderableItemContent {
    public final ReorderableChapterItem row;

    public ChapterItemContent(androidx.compose.foundation.lazy.LazyItemScope itemScope, boolean isDragged,
            boolean hasIndent, boolean isActive, boolean isEditing, Function2 toggleHandler, String itemKey,
            Function1 onMoveUp, Chapter chapter, Function1 onMoveDown, boolean isReorderable, MutableState orderState,
            CoroutineScope scope, Function1 onDragEnd, String currentKey, MutableState draggedIdState,
            MutableState startOrderState) {
        this.row = new ReorderableChapterItem(itemScope, isDragged, hasIndent, isActive, isEditing, toggleHandler,
                itemKey, onMoveUp, chapter, onMoveDown, isReorderable, orderState, scope, onDragEnd, currentKey,
                draggedIdState, startOrderState);
    }

    @Override
    public Object renderItem(Object itemScope, Object isDragging, Object composer, Object changed) {
        return this.row.renderItem(itemScope, isDragging, composer, changed);
    }
}
