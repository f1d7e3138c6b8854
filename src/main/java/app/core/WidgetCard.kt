/*
 * Shows the home screen's widget card. On first composition, one coroutine fills the pinned, help,
 * permission and lock-screen flags. The card then offers a sync button once the widget is marked
 * added, or else a help dialog. It also shows a lock-screen status line, or else a button that
 * asks for notification permission. Every flag lives in remembered states that the callbacks hand
 * to the app's task and job classes, which write the new values back into them.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The home screen's widget and lock-screen card. GUESS: the first commit holds the pieces (the
// add-to-home-screen help ValueSupplier 20 / 21, StateTask 7 marking the widget added, 同步小组件
// LabeledButtonContent 15 → SettingsUpdater 6, AsyncTaskCoroutine kind 2 re-reading the widget and
// lock-screen states, NoteUtils.requestNotificationPermission, then LockScreenStateJob 1 turning the
// card on or DispatchLambda 5 when notifications are refused) but not the card that lays them out.

@Suppress("UNCHECKED_CAST")
private fun composable(content: Any): @Composable () -> Unit = content as @Composable () -> Unit

/**
 * Wraps an untyped content object through ButtonScope.content so it fits a Button's RowScope slot.
 */
@Suppress("UNCHECKED_CAST")
private fun buttonContent(content: Any): @Composable RowScope.() -> Unit =
    ButtonScope.content(content as Function3<Any?, Any?, Any?, Any?>) as @Composable RowScope.() -> Unit

@Composable
fun WidgetCard() {
    val scope = rememberCoroutineScope()
    val pinned = remember { mutableStateOf<Any?>(false) }
    val helpShown = remember { mutableStateOf<Any?>(false) }
    // Permission starts as NO_CONTENT, so the enable button shows until a task sets the state to
    // OK.
    val permission = remember { mutableStateOf<Any?>(PermissionState.NO_CONTENT) }
    val lockEnabled = remember { mutableStateOf<Any?>(false) }
    val synced = remember { mutableStateOf<Any?>(false) }
    val loading = remember { mutableStateOf<Any?>(false) }
    // An empty message falls back to the fixed enabled text below.
    val message = remember { mutableStateOf<Any?>("") }
    // Keyed on Unit, this runs once when the card enters the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        (AsyncTaskCoroutine(pinned, helpShown, permission, lockEnabled, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    Card(Modifier.fillMaxWidth().padding(6.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("桌面小组件")
            // The flags are Any? states, so == true treats null or any non-Boolean value as not
            // pinned.
            if (pinned.value == true) {
                Button(onClick = { SettingsUpdater(6, synced, false).invoke() }, content = buttonContent(LabeledButtonContent(15)))
            } else {
                TextButton(onClick = { helpShown.value = true }) { composable(ValueSupplier(20))() }
            }
            // Both checks are needed: with lock display on but permission not OK, the enable
            // button still shows.
            if (lockEnabled.value == true && permission.value == PermissionState.OK) {
                Text((message.value as String).ifEmpty { "锁屏显示已开启" })
            } else {
                TextButton(onClick = {
                    NoteUtils.requestNotificationPermission { granted ->
                        if (!granted) {
                            DispatchLambda(5).invoke(false)
                        } else {
                            // The book and chapter are looked up only after permission is granted;
                            // with no current book, the chapter state holds null.
                            val book = ChapterStore.getCurrentBook(AppContext)
                            val chapter = mutableStateOf<Any?>(book?.let { ChapterStore.getCurrentChapter(AppContext, it.id) })
                            scope.launch(block = LockScreenStateJob(lockEnabled, permission, loading, chapter, message, null, 1) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                }) { Text("开启锁屏显示") }
            }
        }
    }

    // Confirming hands pinned and helpShown to StateTask 7, while dismissing only clears
    // helpShown.
    if (helpShown.value == true) {
        AlertDialog(
            onDismissRequest = { helpShown.value = false },
            title = composable(ValueSupplier(20)),
            text = composable(ValueSupplier(21)),
            confirmButton = { TextButton(onClick = { StateTask(pinned, helpShown, 7).run() }) { Text("已添加") } },
            dismissButton = { TextButton(onClick = { helpShown.value = false }, content = buttonContent(LabeledButtonContent(16))) },
        )
    }
}
