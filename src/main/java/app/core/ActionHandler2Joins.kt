package app.core

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composables whose restart lambdas (ActionRunner, DualModeFunction, OptionPanelContent,
 * StyledTextParams, ScriptInvoker, ContentBlock, ItemSubmitFunction, PlanStep) the first commit keeps
 * but whose bodies it lacks. Written from those callers only: what is passed in. GUESS: every layout
 * here; the first commit shows none of them. The Java facades the callers name delegate here.
 */
object ActionHandler2Joins {
    /** BitUtils.LoadingIndicator (ActionRunner kind 0). GUESS: a spinner of [size] dp beside the text. */
    @JvmStatic
    @Composable
    fun LoadingIndicator(text: String, size: Float) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(size.dp))
            Text(text)
        }
    }

    /** AppUtils5.ProgressIndicator (ActionRunner kind 1). GUESS: the text over a bar filled to [fraction]. */
    @JvmStatic
    @Composable
    fun ProgressIndicator(text: String, fraction: Float) {
        Column {
            Text(text)
            LinearProgressIndicator(progress = { fraction })
        }
    }

    /** FileOps.ActionItem (ActionRunner kind 2). GUESS: a text button that hands the handler nothing (entry null). */
    @JvmStatic
    @Composable
    fun ActionItem(handler: ActionHandler, size: Float) {
        TextButton(onClick = { handler.handle(null) }, modifier = Modifier.size(size.dp)) { Text("\u00b7\u00b7\u00b7") }
    }

    /** AppUtils3.BulletText (DualModeFunction mode 0). GUESS: "• title", dimmed when not enabled. */
    @JvmStatic
    @Composable
    fun BulletText(title: String, enabled: Boolean, index: Int) {
        Text("\u2022 " + title, color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /** SpeechPlayerUiKt.indexLabel (DualModeFunction mode 1). GUESS: "index. title", dimmed when not enabled. */
    @JvmStatic
    @Composable
    fun IndexLabel(index: Int, title: String, enabled: Boolean) {
        Text("" + (index + 1) + ". " + title, color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /** Dispatch.OptionRow (OptionPanelContent). GUESS: a slider on [value] reporting to [onChange]. */
    @JvmStatic
    @Composable
    fun OptionRow(value: Float, onChange: (Float) -> Unit, interactionSource: InteractionSource, index: Int) {
        Slider(value = value, onValueChange = onChange,
            interactionSource = interactionSource as? MutableInteractionSource ?: MutableInteractionSource())
    }

    /**
     * StudyPlanScreenKt.DonutChart (StyledTextParams). GUESS: a ring filled to [fraction] in the ARGB
     * [color], [size] dp wide and [stroke] dp thick, with the label and caption in its middle.
     */
    @JvmStatic
    @Composable
    fun DonutChart(fraction: Float, label: String, caption: String, color: Long, modifier: Modifier, size: Float, stroke: Float) {
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = { fraction }, modifier = Modifier.size(size.dp), color = Color(color.toULong()), strokeWidth = stroke.dp)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(label, style = MaterialTheme.typography.titleMedium)
                Text(caption, style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** Dispatch.showBatch (ScriptInvoker kind 0). GUESS: the chapter's title and the batch text. */
    @JvmStatic
    @Composable
    fun ShowBatch(result: BatchResult, text: String, onSuccess: ActionHandler, book: BookItem, chapter: Chapter,
                  onError: ActionHandler, onFailure: Function1<Any?, Any?>) {
        Column {
            Text(chapter.title.toString(), style = MaterialTheme.typography.titleSmall)
            Text(text)
        }
    }

    /** Dispatch.showList (ScriptInvoker kind 1). GUESS: the chapter's title and one line per item. */
    @JvmStatic
    @Composable
    fun ShowList(items: List<*>, onSuccess: ActionHandler, onFailure: Function1<Any?, Any?>, book: BookItem, chapter: Chapter,
                 onError: ActionHandler, onItem: Function1<Any?, Any?>) {
        Column {
            Text(chapter.title.toString(), style = MaterialTheme.typography.titleSmall)
            for (item in items) {
                TextButton(onClick = { onItem(item) }) { Text(item.toString()) }
            }
        }
    }

    /** AppUtils5.StatusCard (ContentBlock kind 1). GUESS: a card with title, subtitle, status text and the content. */
    @JvmStatic
    @Composable
    fun StatusCard(title: String, subtitle: String?, expanded: Boolean, status: String?, content: Function2<Any?, Any?, Any?>?, icon: i60? = null) {
        Card {
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                if (status != null) Text(status, style = MaterialTheme.typography.labelSmall)
                if (expanded && content != null) content(currentComposer, 0)
            }
        }
    }

    /** Dispatch.ActionCard (ContentBlock kind 0). GUESS: a card with title and subtitle that runs the action on click. */
    @JvmStatic
    @Composable
    fun ActionCard(title: String, subtitle: String?, onClick: Action, content: Function2<Any?, Any?, Any?>?, expanded: Boolean, icon: i60? = null) {
        Card(onClick = { onClick.a() }) {
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                if (expanded && content != null) content(currentComposer, 0)
            }
        }
    }

    /**
     * AppUiHelpers.OnboardingCompletionEffect (ItemSubmitFunction). GUESS: the finished-session summary
     * (minutes studied, words practised) and a button that continues the last session.
     */
    @JvmStatic
    @Composable
    fun OnboardingCompletionEffect(session: ReviewSession?, done: Boolean, elapsed: Float?, studySeconds: Int, wordsPracticed: Int,
                                   userId: String?, isNightMode: Boolean, continueLastSession: Action, modifier: Modifier) {
        Column(modifier) {
            Text("" + (studySeconds / 60) + " 分钟 · " + wordsPracticed + " 个词", style = MaterialTheme.typography.bodyMedium)
            if (!done) TextButton(onClick = { continueLastSession.a() }) { Text("继续学习") }
        }
    }

    /** UiHelpers.ProgressSection (PlanStep). GUESS: the plan's days, words and words per day as text. */
    @JvmStatic
    @Composable
    fun ProgressSection(totalDays: Int, totalWords: Int, wordsPerDay: Int, config: ReviewSession?, showAdjustSheet: Boolean,
                        useTts: Boolean, viewModel: ActionHandler?) {
        Column {
            Text("" + totalDays + " 天 · " + totalWords + " 个词", style = MaterialTheme.typography.titleSmall)
            Text("每天 " + wordsPerDay + " 个", style = MaterialTheme.typography.bodySmall)
        }
    }

    /** UiParts.orderCard (StateToggleAction mode 0). GUESS: a card titled 订单; OrderInfo shows no content. */
    @JvmStatic
    @Composable
    fun OrderCard(order: OrderInfo?) {
        Card {
            Text("订单", style = MaterialTheme.typography.titleSmall)
        }
    }

    /** UiParts.orderStatus (StateToggleAction other modes). GUESS: the line 订单状态; OrderInfo shows no content. */
    @JvmStatic
    @Composable
    fun OrderStatus(order: OrderInfo?) {
        Text("订单状态", style = MaterialTheme.typography.bodySmall)
    }

    /** ContentLambda2's button label (TimedStateContent). GUESS: the value, then the number in KB. */
    @JvmStatic
    @Composable
    fun TimedLabel(amount: Long, value: Any?) {
        Text((value?.toString() ?: "") + " \u00b7 " + (amount / 1024) + " KB")
    }

    /**
     * StudyPlanScreenKt.StatRow (ContentLambda2 variant 1). GUESS: the text, then language and voice,
     * then the duration as m:ss, in one row.
     */
    @JvmStatic
    @Composable
    fun StatRow(text: String, language: String, voice: String, durationMs: Long, modifier: Modifier) {
        val seconds = durationMs / 1000
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text, style = MaterialTheme.typography.bodyMedium)
            Text(" " + language + " \u00b7 " + voice + " \u00b7 " + (seconds / 60) + ":" + (seconds % 60).toString().padStart(2, '0'),
                style = MaterialTheme.typography.labelSmall)
        }
    }
}
