/*
 * Draws a bottom sheet over a dimmed full-screen scrim. Tapping the scrim calls onDismiss, and
 * taps on the sheet itself are absorbed. Inside the sheet, a title and subtitle sit beside the
 * caller's header slot, followed by the list and bottom bar slots.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The overlay StatusLabel puts into ContentSlot.current (StateConfig): a scrim that calls
 * [onDismiss] when tapped, over a bottom sheet with [title] and [subtitle] beside [header], then
 * [list] and [bottomBar].
 */
@Composable
fun StatusSheet(
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    header: @Composable () -> Unit,
    list: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    // The scrim is 40% black and aligns the sheet to the bottom. With indication set to null, taps
    // show no ripple. The interaction source is remembered so the same one is kept across
    // recompositions.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty click handler consumes taps inside the sheet, so they never reach the scrim
        // below and never dismiss it.
        Surface(
            modifier = Modifier.fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the title column the row's leftover width, which keeps header
                    // at its own size at the right end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, style = MaterialTheme.typography.titleMedium)
                        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    header()
                }
                // With fill set to false, the list takes only its content height, capped at the
                // space left after the title row and bottomBar. Unweighted children are measured
                // first, so bottomBar stays on the sheet even with a long list.
                Box(modifier = Modifier.weight(1f, fill = false)) { list() }
                bottomBar()
            }
        }
    }
}
