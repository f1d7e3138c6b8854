@file:JvmName("StudyPlanScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The plan card that DeferredComposable case 3 restarts (title, plan, progress, flag, handler); the
 * first commit lacks its body. GUESS: [title] over the plan's book and subject, the pages done of
 * all chapters' pages as a bar, and with [editable] an "编辑" button that hands [onEdit] no entry (null).
 */
@Composable
fun planEditor(title: String, plan: PlanInput, progress: PlanProgress, editable: Boolean, onEdit: ActionHandler) {
    val done = progress.completedPages.sumOf { (it as Number).toInt() }
    val total = progress.chapterPages.sumOf { (it as Number).toInt() }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(plan.bookName + " \u00b7 " + plan.subject, color = MaterialTheme.colorScheme.onSurfaceVariant)
            LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
            Text("$done / $total", color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (editable) {
                TextButton(onClick = { onEdit.handle(null) }) { Text("\u7f16\u8f91") }
            }
        }
    }
}
