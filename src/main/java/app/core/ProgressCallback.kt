package app.core

/**
 * The progress callback buildQuestions hands organizeViaServer: the counter receives a session id
 * and onValue the values. Which progress text carries them is not in the first commit, so text is
 * not parsed here.
 */
class ProgressCallback(
    @JvmField val counter: Counter2?,
    @JvmField val kind: Int,
    @JvmField val onValue: Function1<Int, Unit>?,
) : (String) -> Unit {
    override fun invoke(text: String) {}

    /**
     * Kind 6, the reader slider's tap callback (ReaderTermsPanel: scope and pager state). Its body is not in
     * the first commit either; SliderBar's content never calls onSelect.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, kind: Int, pager: androidx.compose.foundation.pager.PagerState) : this(null, kind, null)
}
