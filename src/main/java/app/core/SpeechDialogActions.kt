package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
 * same 18 values in the same order), which a() runs.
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
    override fun a(): Any? = generate(this)
}

/**
 * The PRO "补齐" button's click (RedeemPointsButton label): BackfillCoroutine, which retries the
 * failed items of the panel's jobs (balance checked first: [balance], else [entryMode], the balance
 * the panel was opened with), follows them and fetches their audio.
 */
class ChapterListAction(
    @JvmField val finished: Boolean, @JvmField val scope: CoroutineScope, @JvmField val generating: MutableState<*>,
    @JvmField val errorText: MutableState<*>, @JvmField val statusText: MutableState<*>, @JvmField val entryMode: Int,
    @JvmField val onPrimary: Action?, @JvmField val jobs: MutableState<*>, @JvmField val balance: MutableState<*>,
    @JvmField val inputText: MutableState<*>, @JvmField val confirmVisible: MutableState<*>,
) : Action {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        (errorText as MutableState<String>).value = ""
        (generating as MutableState<Boolean>).value = true
        val backfill = BackfillCoroutine(
            entryMode, { onPrimary?.a() }, jobs as MutableState<List<CloudJobEntry>>, balance as MutableState<Int?>,
            inputText as MutableState<String>, confirmVisible as MutableState<Boolean>, generating,
            statusText as MutableState<String>, errorText,
        )
        scope.launch { backfill.invoke(this) }
        return Unit
    }
}

/** The queued-jobs button's click (Toaster.countButtonContent, 取消排队): TtsCloudJobSync mode 1. */
class CountAction(
    @JvmField val queuePosition: Int, @JvmField val scope: CoroutineScope, @JvmField val onPrimary: Action?,
    @JvmField val errorText: MutableState<*>, @JvmField val jobs: MutableState<*>,
) : Action {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        val sync = TtsCloudJobSync(
            Runnable { onPrimary?.a() }, jobs as MutableState<List<CloudJobEntry>>, errorText as MutableState<String?>,
        )
        scope.launch { sync.invoke(this) }
        return Unit
    }
}

/**
 * The pending-chapters button's click (Toaster.taskButtonContent, 生成剩余章节): ChapterGenerator
 * (the same cells in the same order) for the chapters of the range that have no job and no cloud
 * audio yet ([tasks]).
 */
class TaskListAction(
    @JvmField val tasks: List<*>, @JvmField val scope: CoroutineScope, @JvmField val submitting: MutableState<*>,
    @JvmField val generating: MutableState<*>, @JvmField val errorText: MutableState<*>,
    @JvmField val statusText: MutableState<*>, @JvmField val entryMode: Int, @JvmField val balance: MutableState<*>,
    @JvmField val voice: MutableState<*>, @JvmField val rate: Dispatcher, @JvmField val inputText: MutableState<*>,
    @JvmField val confirmVisible: MutableState<*>, @JvmField val onPrimary: Action?, @JvmField val jobs: MutableState<*>,
) : Action {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        (errorText as MutableState<String>).value = ""
        val generator = ChapterGenerator(
            entryMode, tasks.filterIsInstance<ChapterRef>(), balance as MutableState<Int?>, voice as MutableState<ThemeMode>, rate,
            generating as MutableState<Boolean>, statusText as MutableState<String>, inputText as MutableState<String>,
            confirmVisible as MutableState<Boolean>, Action { onPrimary?.a() }, submitting as MutableState<Any?>,
            jobs as MutableState<Any?>, errorText as MutableState<Any?>,
        )
        scope.launch { generator.run() }
        return Unit
    }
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
