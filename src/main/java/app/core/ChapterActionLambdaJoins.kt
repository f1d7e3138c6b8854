package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Composables whose restart lambdas ChapterActionLambda keeps (kinds 0, 8, 11 and the default re-run
 * ac.t, FileUtils.renderTitle, StudyPlanScreenKt.SectionLabel / SectionTitle with the label) but whose
 * bodies the first commit lacks. Each takes only the label. GUESS: every look here.
 */
object ChapterActionLambdaJoins {
    /** ac.t(label) (ChapterActionLambda kind 0). GUESS: the plain label. */
    @JvmStatic
    @Composable
    fun LabelText(label: String) {
        Text(label)
    }

    /** FileUtils.renderTitle(title) (kind 8). GUESS: the title in the titleMedium style. */
    @JvmStatic
    @Composable
    fun RenderTitle(title: String) {
        Text(title, style = MaterialTheme.typography.titleMedium)
    }

    /** StudyPlanScreenKt.SectionLabel(label) (kind 11). GUESS: a small muted label. */
    @JvmStatic
    @Composable
    fun SectionLabel(label: String) {
        Text(label, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /** StudyPlanScreenKt.SectionTitle(title) (the default kind). GUESS: a bold section heading. */
    @JvmStatic
    @Composable
    fun SectionTitle(title: String) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
    }
}
