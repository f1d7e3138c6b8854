package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

// Pieces ComposableLambda2 names that the first commit calls but does not hold.

/** The export list's group header: the title and its entry count. GUESS: the layout is not in the first commit. */
@Composable
fun exportSectionHeader(title: String, count: Int) {
    Text("$title\uff08$count\uff09", style = MaterialTheme.typography.titleSmall)
}

/**
 * One export entry: a checkbox with the entry text and, below it, the group's labels; a click
 * anywhere calls onClick (the toggle). GUESS: the layout is not in the first commit.
 */
@Composable
fun exportEntryRow(text: String, labels: List<*>, checked: Boolean, onClick: () -> Any?) {
    Row(Modifier.fillMaxWidth().clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Column(Modifier.weight(1f)) {
            Text(text, style = MaterialTheme.typography.bodyMedium)
            if (labels.isNotEmpty()) {
                Text(labels.joinToString(" \u00b7 "), style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** A Density with the given density and font scale (the value ComposableLambda2's default kind provides). */
class ScaledDensity(override val density: Float, override val fontScale: Float) : Density

/** BoxWithConstraintsScope's Dp members as plain floats, for Java callers. */
object BoxScopes {
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
}
