package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The home root's frame for the current mode: ChipStyles.ModeColorPanel, the MaterialTheme whose
 * primary, secondary and tertiary colours animate to the mode's palette, around [content].
 */
@Composable
fun HomeTabLayout(tab: HomeTab, content: @Composable () -> Unit) {
    ChipStyles.ModeColorPanel(tab, content as ComposableContent, currentComposer, 0)
}
