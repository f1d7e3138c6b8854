package app.core

/**
 * The progress callback buildQuestions hands organizeViaServer: the counter receives a session id
 * and onValue the values. Which progress text carries them is not in the first commit, so text is
 * not parsed here.
 */
class ProgressCallback(
    @JvmField val counter: Counter2,
    @JvmField val kind: Int,
    @JvmField val onValue: Function1<Int, Unit>?,
) : (String) -> Unit {
    override fun invoke(text: String) {}
}
