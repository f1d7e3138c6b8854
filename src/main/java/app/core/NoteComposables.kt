@file:JvmName("NoteComposablesKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The app's card and sheet composables called by the lowered code (UiBuilders.sectionCard,
// SheetKit.bottomSheet) through ComposeCalls / SheetKit (Java, which can pass the composer).

/**
 * The app's section card ("$this$StudyCard" in the content lambdas): a rounded surface with a title,
 * an optional subtitle and the content in a column. GUESSED look (the body is not in the first
 * commit): Shapes.medium, surface colour, outlineVariant border, 16 dp padding. emphasized tints the
 * card with the primary colour. extra and onExtra: no caller passes them (always null).
 */
@Composable
fun StudyCard(
    title: String,
    subtitle: String?,
    emphasized: Boolean = false,
    extra: Any? = null,
    onExtra: Any? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val shape = Shapes.medium
    val base = Modifier.fillMaxWidth()
    val card = if (emphasized) {
        StyleHelpers.tintedBackground(base, shape, colors.primary.value.toLong(), 0.09f, 0.62f, 0.3f, 2)
    } else {
        base.background(colors.surface, shape).border(1.dp, colors.outlineVariant, shape)
    }
    Column(card.padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = colors.onSurface)
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant)
        }
        Spacer(Modifier.height(12.dp))
        content()
    }
}

/** material3 ModalBottomSheet with the app's content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteBottomSheet(onDismiss: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, content = content)
}
