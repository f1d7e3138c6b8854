package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The speech dialog's main-button click (SpeechDialogContent, keyed on the two actions): once every
 * attached job is finished (the flag the panel passes first) it runs [documentAction], otherwise
 * [generateAction]. GUESS: the body is not in the first commit.
 */
class ModeAction(
    @JvmField val finished: Boolean,
    @JvmField val documentAction: Action,
    @JvmField val generateAction: Action,
    @JvmField val modeState: MutableState<*>,
) : Action {
    override fun a(): Any = if (finished) documentAction.a() else generateAction.a()
}

/** A remembered click that runs [action] (kinds 6, 7, 8 in SpeechDialogContent). */
class ActionWrapper(@JvmField val kind: Int, @JvmField val action: Action) : Action {
    override fun a(): Any = action.a()
}

/**
 * The speech dialog's generate action. Its body in the first commit is ChapterGenerateAction (the
 * same 18 values in the same order), which does not compile yet; until it is joined, a() does
 * nothing. KNOWN GAP.
 */
class GenerateAction(
    @JvmField val balance: Int, @JvmField val scope: CoroutineScope, @JvmField val errorText: MutableState<*>,
    @JvmField val statusText: MutableState<*>, @JvmField val range: MutableState<*>, @JvmField val tier: MutableState<*>,
    @JvmField val voice: MutableState<*>, @JvmField val speed: Dispatcher, @JvmField val voiceName: String,
    @JvmField val proPoints: MutableState<*>, @JvmField val limitMessage: MutableState<*>,
    @JvmField val limitVisible: MutableState<*>, @JvmField val generating: MutableState<*>,
    @JvmField val onComplete: Action?, @JvmField val onFinish: Action?, @JvmField val outputText: MutableState<*>,
    @JvmField val progress: MutableState<*>, @JvmField val done: MutableState<*>,
) : Action {
    override fun a(): Any = Unit
}

/** The PRO extra button's click (RedeemPointsButton label). KNOWN GAP: no body in the first commit. */
class ChapterListAction(
    @JvmField val finished: Boolean, @JvmField val scope: CoroutineScope, @JvmField val generating: MutableState<*>,
    @JvmField val errorText: MutableState<*>, @JvmField val statusText: MutableState<*>, @JvmField val entryMode: Int,
    @JvmField val onPrimary: Action?, @JvmField val jobs: MutableState<*>, @JvmField val balance: MutableState<*>,
    @JvmField val inputText: MutableState<*>, @JvmField val confirmVisible: MutableState<*>,
) : Action {
    override fun a(): Any = Unit
}

/** The queued-jobs button's click (Toaster.countButtonContent). KNOWN GAP: no body in the first commit. */
class CountAction(
    @JvmField val queuePosition: Int, @JvmField val scope: CoroutineScope, @JvmField val onPrimary: Action?,
    @JvmField val errorText: MutableState<*>, @JvmField val jobs: MutableState<*>,
) : Action {
    override fun a(): Any = Unit
}

/** The pending-chapters button's click (Toaster.taskButtonContent). KNOWN GAP: no body in the first commit. */
class TaskListAction(
    @JvmField val tasks: List<*>, @JvmField val scope: CoroutineScope, @JvmField val submitting: MutableState<*>,
    @JvmField val generating: MutableState<*>, @JvmField val errorText: MutableState<*>,
    @JvmField val statusText: MutableState<*>, @JvmField val entryMode: Int, @JvmField val balance: MutableState<*>,
    @JvmField val voice: MutableState<*>, @JvmField val rate: Dispatcher, @JvmField val inputText: MutableState<*>,
    @JvmField val confirmVisible: MutableState<*>, @JvmField val onPrimary: Action?, @JvmField val jobs: MutableState<*>,
) : Action {
    override fun a(): Any = Unit
}

/**
 * The reading-range cards (SpeechDialogContent's first section, FilterLambda): one card per
 * TtsRange with its chapter and segment counts from [stats] (range -> (chapters, segments)); a
 * click selects the range. GUESS: the description text is not in the first commit.
 */
@Composable
fun SpeechRangeCards(stats: Map<*, *>, range: MutableState<Any?>) {
    val entries = TtsRange.entries
    OptionCards(
        entries.map { it.label },
        entries.map { r ->
            val pair = stats[r] as? Pair<*, *>
            if (pair == null) "" else "${pair.first} \u7ae0 \u00b7 ${pair.second} \u6761"
        },
        emptyList<Any>(),
        entries.map { r -> ((stats[r] as? Pair<*, *>)?.first as? Int ?: 0) > 0 },
        entries.indexOf(range.value),
        62,
    ) { i -> range.value = entries[i] }
}
