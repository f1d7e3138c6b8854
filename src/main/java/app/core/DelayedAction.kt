/*
 * Runs one small action chosen by kind. Kind 0 returns whether count is positive. Kind 1 refreshes
 * widgets and, when logged in, uploads the cache on the IO dispatcher. Kind 2 shows a recognition
 * toast after 2.8 s. Any other kind clears AppScopes.state after 2.5 s.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.core.QuizWidgetState as AnswerCache

class DelayedAction(
    val kind: Int
) {
    var count: Int = 0

    suspend fun run(): Any {
        when (kind) {
            0 -> return count > 0
            1 -> {
                AnswerCache.refreshWidgets()
                if (AnswerCache.isLoggedIn()) withContext(Dispatchers.IO) { StudyApi.saveCacheToServer(AppContext) }
            }
            2 -> {
                delay(2800)
                Toaster2.show("没识别出关键词：请在光线充足处正对文字、贴近平放重拍，字迹尽量工整清晰")
            }
            else -> {
                delay(2500)
                AppScopes.state.value = null
            }
        }
        return Unit
    }
}
