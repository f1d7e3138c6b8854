package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Id 2: the progress callback QuestionLoadCoroutine id 1 hands BookParser.loadBook. Each progress
 * text (e.g. "正在排版（3/10 页）") is shown in the status state, set from a coroutine on the
 * screen's scope since loading runs on the IO dispatcher. GUESS: built from the caller only.
 */
class LoadProgressLambda(
    private val scope: CoroutineScope,
    private val status: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        scope.launch { status.value = text }
    }
}
