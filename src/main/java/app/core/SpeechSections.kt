package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement as LayoutArrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A titled settings card of the read-aloud panel (ErrorPanel.section(title, modifier, subtitle,
 * content)): the title, an optional subtitle, then the body in a rounded tinted column whose
 * receiver is the CardScope the bodies check as "$this$GlassCard".
 * GUESS: the card's look is not in the first commit (ShapeTokens' 14 step, 14 dp padding).
 */
@Composable
fun SettingsSection(
    title: String,
    modifier: Modifier? = null,
    subtitle: String? = null,
    content: @Composable CardScope.() -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        Column(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), ShapeTokens.medium)
                .padding(14.dp)
        ) {
            CardScope(this).content()
        }
    }
}

/**
 * One card per option in a row (ErrorPanel.optionCards(labels, descriptions, colors, enabled,
 * selectedIndex, minHeight, onSelect)): the selected card is outlined in its colour; a click on an
 * enabled card calls onSelect(index). GUESS: the cards' look; 62 is taken as the minimum height in dp.
 */
@Composable
fun OptionCards(
    labels: List<*>,
    descriptions: List<*>,
    colors: List<*>,
    enabled: List<*>,
    selectedIndex: Int,
    minHeight: Int,
    onSelect: (Int) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = LayoutArrangement.spacedBy(10.dp)) {
        for (i in labels.indices) {
            val color = (colors.getOrNull(i) as? ColorValue)?.let { ComposeColor(it.value.toULong()) }
                ?: MaterialTheme.colorScheme.primary
            val isEnabled = enabled.getOrNull(i) != false
            val selected = i == selectedIndex
            Column(
                Modifier.weight(1f)
                    .heightIn(min = minHeight.dp)
                    .border(
                        BorderStroke(if (selected) 2.dp else 1.dp, if (selected) color else color.copy(alpha = 0.3f)),
                        ShapeTokens.medium,
                    )
                    .background(if (selected) color.copy(alpha = 0.1f) else ComposeColor.Transparent, ShapeTokens.medium)
                    .clickable(enabled = isEnabled) { onSelect(i) }
                    .padding(10.dp)
            ) {
                Text(labels[i].toString(), color = if (selected) color else ComposeColor.Unspecified,
                    fontWeight = FontWeight.SemiBold)
                val description = descriptions.getOrNull(i)
                if (description != null) {
                    Text(description.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** A button's text label (the lowered button-content lambdas that show a fixed label). */
@Composable
fun ButtonLabel(text: String) {
    Text(text)
}

/**
 * The lowered code's kind-switch base: subclasses pass their kind (StateHolderBase, TextViewEmojiHelper).
 * Its statics: Slider(value, onValueChange, valueRange, steps) under the name the lowered Java calls
 * (Dispatch.slider(value, onChange, range, steps, composer, changed)), and buildPrompt.
 */
open class Dispatch(@JvmField val kind: Int) {
    constructor() : this(0)

    companion object {
        /** GUESS composable (StudyCardContent's previous/next button), see StudyCardJoins.CardButton. */
        @JvmStatic
        @Composable
        fun Button(label: String? = "下一条", modifier: Modifier? = null, onClick: Action) =
            StudyCardJoins.CardButton(label ?: "下一条", modifier, onClick)

        /** GUESS composable (OptionPanelContent), see ActionHandler2Joins.OptionRow. */
        @JvmStatic
        @Composable
        fun OptionRow(value: Float, onChange: (Float) -> Unit, interactionSource: androidx.compose.foundation.interaction.InteractionSource, index: Int) =
            ActionHandler2Joins.OptionRow(value, onChange, interactionSource, index)

        /** GUESS composable (ScriptInvoker kind 0), see ActionHandler2Joins.ShowBatch. */
        @JvmStatic
        @Composable
        fun showBatch(result: BatchResult, text: String, onSuccess: ActionHandler, book: BookItem, chapter: Chapter, onError: ActionHandler, onFailure: Function1<Any?, Any?>) =
            ActionHandler2Joins.ShowBatch(result, text, onSuccess, book, chapter, onError, onFailure)

        /** GUESS composable (ScriptInvoker kind 1), see ActionHandler2Joins.ShowList. */
        @JvmStatic
        @Composable
        fun showList(items: List<*>, onSuccess: ActionHandler, onFailure: Function1<Any?, Any?>, book: BookItem, chapter: Chapter, onError: ActionHandler, onItem: Function1<Any?, Any?>) =
            ActionHandler2Joins.ShowList(items, onSuccess, onFailure, book, chapter, onError, onItem)

        /** GUESS composable (ContentBlock kind 0), see ActionHandler2Joins.ActionCard. */
        @JvmStatic
        @Composable
        fun ActionCard(title: String, subtitle: String?, onClick: Action, content: Function2<Any?, Any?, Any?>?, expanded: Boolean, icon: i60? = null) =
            ActionHandler2Joins.ActionCard(title, subtitle, onClick, content, expanded, icon)

        @JvmStatic
        @Composable
        fun slider(value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>, steps: Int) {
            Slider(value = value, onValueChange = onValueChange, valueRange = valueRange, steps = steps)
        }

        /**
         * The focus a knowledge-note request sends with a part (QuestionInputHandler; the note's store
         * key is noteKey(part, focus)): the entries of [keywords] whose text, 【】 marks removed, occurs
         * in the part, joined with "、". GUESS: the first commit calls it but does not hold its body;
         * nothing the first commit builds says what the list holds.
         */
        @JvmStatic
        fun buildPrompt(part: String, keywords: List<*>): String {
            val text = KeywordMarks.remove(part)
            return keywords.map { KeywordMarks.remove(it.toString()).trim() }
                .filter { it.isNotEmpty() && text.contains(it) }
                .distinct()
                .joinToString("\u3001")
        }

        /** GUESS composable (QuizPageContent), see QuizPageJoins.QuestionItem. */
        @JvmStatic
        @Composable
        fun QuestionItem(number: Int, item: ExerciseItem, showAnswer: Boolean = false, selected: Int?, onSelect: (Int) -> Unit) =
            QuizPageJoins.QuestionItem(number, item, showAnswer, selected, onSelect)
    }
}

/** A dialog's text button (the lowered confirm/dismiss button lambdas). */
@Composable
fun DialogTextButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
