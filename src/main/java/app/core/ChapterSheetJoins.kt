package app.core

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Lambda classes of ChapterComposablesKt's sheet and dialogs (no body in the first commit),
// written from their call sites.

private fun forced(changed: Int): Int = AppUiHelpers.updateChangedFlags(changed or 1)

/** NoWhenBranchMatchedException (the copy passes the default mask). */
class WhenBranchException(@Suppress("UNUSED_PARAMETER") mask: Int) : NoWhenBranchMatchedException()

/** Restart block of ChapterComposablesKt.ChapterManagerSheet. */
class SheetUpdateBlock(
    private val bookName: String, private val chapters: List<*>, private val currentChapterId: String,
    private val selectionEnabled: Boolean, private val onSelect: Function1<*, *>, private val onOpenMenu: Function1<*, *>,
    private val onCreate: Action, private val onReorder: Function1<*, *>, private val onBatchDelete: Function1<*, *>,
    private val onMerge: Function2<*, *, *>, private val onDismiss: Action, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = ChapterComposablesKt.ChapterManagerSheet(
        bookName, chapters, currentChapterId, selectionEnabled, onSelect, onOpenMenu, onCreate, onReorder,
        onBatchDelete, onMerge, onDismiss, composer, forced(changed),
    )
}

/** Restart block of ChapterComposablesKt.ChapterActionsDialog. */
class ActionsDialogUpdater(
    private val chapter: Chapter?, private val isPending: Boolean, private val selectionEnabled: Boolean,
    private val onRename: Action, private val onDetach: Action, private val onDelete: Action, private val onDismiss: Action,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = ChapterComposablesKt.ChapterActionsDialog(
        chapter, isPending, selectionEnabled, onRename, onDetach, onDelete, onDismiss, composer, forced(changed),
    )
}

/** Restart block of ChapterComposablesKt.RenameDialog. */
class RenameUpdater(
    private val initial: String, private val onConfirm: Function1<*, *>, private val onDismiss: Action, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        ChapterComposablesKt.RenameDialog(initial, onConfirm, onDismiss, composer, forced(changed))
}

/** Restart block of ChapterComposablesKt.ChipButton (kind 0). */
class ChipUpdater(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val onClick: Action) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = ChapterComposablesKt.ChipButton(onClick, composer, forced(changed))
}

/**
 * A dialog text button running the given action: kind 8 the chapter-actions dialog's close button,
 * kind 9 the rename dialog's cancel button. GUESS: the labels.
 */
class TaggedAction(private val kind: Int, private val action: Function0<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { action.invoke() }) { Text(if (kind == 8) "关闭" else "取消") }
    }
}

/** The chapter-actions dialog's title (kind 1): the chapter's title. */
class TitleLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val chapter: Chapter?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(chapter?.title ?: "")
    }
}

/** The rename dialog's confirm button: hands the edited name to onConfirm. GUESS: the label. */
class RenameConfirmLambda(
    private val onConfirm: Function1<Any?, *>, private val name: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { onConfirm.invoke(name.value) }) { Text("确定") }
    }
}

/**
 * The sheet's dialog pieces that read or write one state: kinds 3 and 5 the name field (rename,
 * merge), kinds 4 and 6 the cancel button that clears the dialog flag, kind 7 the batch-delete
 * title counting the checked ids. GUESS: the texts.
 */
class ToggleLambda(private val kind: Int, private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        when (kind) {
            3, 5 -> OutlinedTextField(value = state.value as String, onValueChange = { state.value = it }, singleLine = true)
            4, 6 -> TextButton(onClick = { state.value = false }) { Text("取消") }
            else -> Text("删除所选的 " + (state.value as Set<*>).size + " 个章节？")
        }
    }
}

/**
 * The sheet's dismiss (kind 2): in a pick mode it goes back to the normal mode and drops the
 * checked ids; otherwise it closes the sheet. GUESS.
 */
class DismissLambda(
    private val onDismiss: Action, private val mode: MutableState<Any?>, private val checked: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Action {
    override fun a(): Any? {
        if (mode.value != Mode.NONE) {
            mode.value = Mode.NONE
            checked.value = emptySet<String>()
        } else {
            onDismiss.a()
        }
        return Unit
    }
}
