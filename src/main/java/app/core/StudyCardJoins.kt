package app.core

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composables StudyCardContent calls that the first commit doesn't hold (GUESS bodies, plain). */
object StudyCardJoins {
    /** GUESS: the study card's previous/next button (Dispatch.Button): a material3 Button showing label. */
    @JvmStatic
    @Composable
    fun CardButton(label: String, modifier: Modifier?, onClick: Action) {
        Button(onClick = { onClick.a() }, modifier = modifier ?: Modifier) { Text(label) }
    }

    /** GUESS: the small "AI 生成" tag at the start of the card header (AppUtils3.AiGenerateLabel). */
    @JvmStatic
    @Composable
    fun AiGenerateLabel(modifier: Modifier?) {
        Text("AI 生成", modifier ?: Modifier)
    }

    /** GUESS: the thin vertical divider after the tag when the divider is shown (AppUtils3.EmptyStatePreview). */
    @JvmStatic
    @Composable
    fun EmptyStatePreview() {
        VerticalDivider(Modifier.height(12.dp))
    }
}
