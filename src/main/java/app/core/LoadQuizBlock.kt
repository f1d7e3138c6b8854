package app.core

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads a login captcha (despite the name): GET /api/auth/captcha, then on the main thread
 * AsyncTaskCoroutine kind 4 stores it in captchaState and ExpiringCache, clears loadingState and,
 * with a cooldown, stamps issuedAtState. loadQuizData launches it on IO (kind 2 is its only use).
 * GUESS: the JSON fields captchaId / image (base64, a data: URI prefix is dropped) and
 * cooldownSeconds on a refused request.
 */
class LoadQuizBlock(
    val scope: CoroutineScope,
    val loadingState: MutableState<Any?>,
    val captchaState: MutableState<Any?>,
    val issuedAtState: MutableState<Any?>,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val result = fetch()
        @Suppress("UNCHECKED_CAST")
        val apply = AsyncTaskCoroutine(result, loadingState, captchaState, issuedAtState, null, 4) as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Main, apply)
    }

    private fun fetch(): CachedResponse {
        val response = try {
            StudyApi.request(AppContext, "/api/auth/captcha", "GET", null, null, 20000)
        } catch (e: Exception) {
            return CachedResponse(null, StudyApi.errorMessage(e), 0)
        }
        val json = runCatching { JSONObject(response.body) }.getOrNull()
        if (response.status !in 200..299 || json == null) {
            val text = if (response.message.isBlank()) "人机验证加载失败（${response.status}），请点击图片重试" else response.message
            return CachedResponse(null, text, json?.optInt("cooldownSeconds", 0) ?: 0)
        }
        val bitmap = runCatching {
            val bytes = AuthUtils.decodeBase64(json.optString("image").substringAfter("base64,"))
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!.asImageBitmap()
        }.getOrNull()
        if (bitmap == null) return CachedResponse(null, "人机验证加载失败，请点击图片重试", 0)
        return CachedResponse(pa3(json.optString("captchaId"), bitmap), null, 0)
    }
}
