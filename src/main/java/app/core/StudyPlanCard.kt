package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The book sheet's study plan card: the book name, and the plan's days left and pages done, or a
 * prompt when the book has no plan. Tapping it hands the book on (onClick). GUESS: the texts; the
 * first commit has no body for this card.
 */
@Composable
fun StudyPlanCard(subtitle: String, plan: StudyPlan?, stats: PlanStats?, hasProgress: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp).clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 2.dp,
    ) {
        Column(Modifier.padding(14.dp)) {
            Text("学习计划", style = MaterialTheme.typography.titleSmall)
            if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            val line = if (plan == null) {
                if (hasProgress) "已有学习进度，点击制定计划" else "尚未制定计划，点击制定"
            } else if (stats != null) {
                val summary = PagePlanner.computePlan(plan, stats.progress, System.currentTimeMillis())
                "剩余 ${summary.remainingDays} 天 · 已完成 ${summary.completedPages}/${summary.totalPages} 页"
            } else {
                "计划中"
            }
            Text(line, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
        }
    }
}
