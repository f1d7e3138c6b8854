package app.core

import androidx.compose.foundation.layout.Arrangement as ComposeArrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import sh.calvin.reorderable.rememberReorderableLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// The chapter sheet's header, action bar and list, and the chapter-actions dialog's buttons
// (ChapterComposablesKt; no body in the first commit), written from their call sites.

private fun checkedIds(checked: MutableState<Any?>): Set<String> =
    @Suppress("UNCHECKED_CAST") (checked.value as Set<String>)

/**
 * The sheet's header (kind 0): in the normal mode, when editing is allowed, buttons that enter the
 * select or merge mode; in a pick mode, a button that leaves it and drops the checked ids. GUESS:
 * the labels and layout.
 */
class ModeSelectLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int, private val mode: MutableState<Any?>, private val checked: MutableState<Any?>,
    private val selectionEnabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Only as wide as its buttons: the sheet's title beside it keeps the rest of the row.
        Row(horizontalArrangement = ComposeArrangement.End) {
            if (mode.value == Mode.NONE) {
                if (selectionEnabled) {
                    TextButton(onClick = { mode.value = Mode.SELECT }) { Text("多选") }
                    TextButton(onClick = { mode.value = Mode.MERGE }) { Text("合并") }
                }
            } else {
                TextButton(onClick = {
                    mode.value = Mode.NONE
                    checked.value = emptySet<String>()
                }) { Text("取消") }
            }
        }
    }
}

/**
 * The sheet's action bar: in the normal mode "new chapter" (onCreate); in the select mode a delete
 * button opening the batch-delete dialog (deleteDialog); in the merge mode a merge button opening the
 * merge dialog (mergeDialog), enabled from two checked chapters. GUESS: the labels.
 */
class ActionsLambda(
    private val selectionEnabled: Boolean, private val mode: MutableState<Any?>, private val onCreate: Action,
    private val checked: MutableState<Any?>, private val deleteDialog: MutableState<Any?>,
    private val mergeDialog: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val count = checkedIds(checked).size
        Row(horizontalArrangement = ComposeArrangement.End, modifier = Modifier.fillMaxWidth()) {
            when (mode.value) {
                Mode.SELECT -> TextButton(onClick = { deleteDialog.value = true }, enabled = selectionEnabled && count > 0) {
                    Text("删除所选")
                }
                Mode.MERGE -> TextButton(onClick = { mergeDialog.value = true }, enabled = selectionEnabled && count > 1) {
                    Text("合并所选")
                }
                else -> TextButton(onClick = { onCreate.invoke() }, enabled = selectionEnabled) { Text("新建章节") }
            }
        }
    }
}

/**
 * The sheet's list: the first commit's reorderable chapter rows (ListItemContent) in a LazyColumn of
 * the chapter ids, with the Reorderable library's drag state moving the ids. A tap hands the chapter
 * to onSelect (in a pick mode it toggles its id in the checked set), a long press to onOpenMenu, and
 * a finished drag the chapters in their new order to onReorder.
 */
class ChaptersLambda(
    private val chapters: List<*>, private val currentChapterId: String, private val selectionEnabled: Boolean,
    private val onSelect: Function1<Any?, *>, private val onOpenMenu: Function1<Any?, *>,
    private val onReorder: Function1<Any?, *>, private val mode: MutableState<Any?>,
    private val checked: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val all = chapters.map { it as Chapter }
        val byId = all.associateBy { it.id }
        val ids = remember(chapters) { mutableStateOf(all.map { it.id }) }
        val dragged = remember { mutableStateOf<Any?>(null) }
        val dragStartOrder = remember { mutableStateOf<Any?>(null) }
        val listState = rememberLazyListState()
        val reorderState = rememberReorderableLazyListState(listState) { from, to ->
            ids.value = ids.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
        }
        val scope = rememberCoroutineScope()
        val row = ListItemContent(
            currentChapterId, all, byId, checkedIds(checked), onOpenMenu, onSelect,
            { order: Any? -> onReorder.invoke((order as List<*>).mapNotNull { byId[it] }) },
            { id: Any?, on: Any? -> checked.value = if (on == true) checkedIds(checked) + (id as String) else checkedIds(checked) - id },
            scope, ids, dragged, dragStartOrder, reorderState, mode.value != Mode.NONE, selectionEnabled,
        )
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
            items(ids.value.size, key = { ids.value[it] }) { index -> row.renderItem(this, index, currentComposer, 0) }
        }
    }
}

/**
 * The chapter-actions dialog's body: rename (allowed when canRename, the caller's isPending
 * argument), detach from its parent and delete (allowed when canDelete, selectionEnabled). GUESS:
 * the labels.
 */
class ActionsMenuLambda(
    private val onRename: Action, @Suppress("UNUSED_PARAMETER") chapter: Chapter?, private val canRename: Boolean,
    private val onDetach: Action, private val canDelete: Boolean, private val onDelete: Action,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Column(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onRename.invoke() }, enabled = canRename) { Text("重命名") }
            TextButton(onClick = { onDetach.invoke() }, enabled = canDelete) { Text("移出上级章节") }
            TextButton(onClick = { onDelete.invoke() }, enabled = canDelete) { Text("删除") }
        }
    }
}
