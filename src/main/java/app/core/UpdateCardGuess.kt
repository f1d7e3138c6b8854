package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * GUESS: the card UpdateBlock shows (AppUiHelpers.UpdateCard); the first commit calls it but does not
 * hold its body. Written from the call: a title, a subtitle, one line per item, and the whole card
 * runs onAction when enabled. What timeout is for is not shown by the caller, so it is not drawn.
 */
@Composable
fun UpdateCard(
    title: String,
    subtitle: String,
    items: List<*>,
    enabled: Boolean,
    timeout: Long,
    onAction: () -> Unit,
) {
    Column(Modifier.clickable(enabled = enabled, onClick = onAction)) {
        Text(title)
        Text(subtitle)
        for (item in items) {
            Text(item.toString())
        }
    }
}
