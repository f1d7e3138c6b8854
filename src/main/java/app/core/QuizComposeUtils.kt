package app.core

import java.io.File

/** child joined onto the path parent (java.io.File's joining). */
fun joinPath(parent: String, child: String): String = File(parent, child).path

/**
 * The Job of CloudSync's ioScope / mainScope (CrashReporter's scope uses FileUtils.newJob the same
 * way). GUESS: a SupervisorJob, so one failed sync does not cancel the scope.
 */
fun createEmptyTag(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

/** The search dialog's empty-result hint (ScreenLambda case 2). GUESS: the style is not in the first commit. */
@androidx.compose.runtime.Composable
fun emptyHint(text: String) {
    androidx.compose.material3.Text(text, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
        color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
}

/** A knowledge-point hit of the search dialog: where it is, then its text. GUESS: the layout is not in the first commit. */
@androidx.compose.runtime.Composable
fun knowledgeResult(item: OptionRowItem, keyword: String) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(item.book + " \u00b7 " + item.chapter,
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
        androidx.compose.material3.Text(item.text, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
    }
}

/** A question hit of the search dialog: where it is, the question and its answer. GUESS: the layout is not in the first commit. */
@androidx.compose.runtime.Composable
fun questionResult(hit: QuestionHit, keyword: String) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(hit.book + " \u00b7 " + hit.chapter + " \u00b7 " + hit.kind.label,
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
        androidx.compose.material3.Text(hit.question, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        androidx.compose.material3.Text("\u7b54\u6848\uff1a" + hit.answerText,
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
    }
}
