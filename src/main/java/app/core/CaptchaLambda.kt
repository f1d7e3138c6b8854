package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The captcha picture at the end of the captcha field (AuthFormContent, VerifyDialogBody): a
 * spinner while loading, else the picture, else the load error or the cooldown. A tap loads a new
 * captcha (loadQuizData forced) unless it is loading, busy or cooling down (cooldown = the
 * seconds ExpiringCache.remainingSeconds gives). kind 1 is its only use. GUESS: size and texts.
 */
class CaptchaLambda(
    val scope: CoroutineScope,
    val cooldown: Int,
    val captcha: MutableState<*>,
    val loading: MutableState<*>,
    val input: MutableState<*>,
    val issuedAt: MutableState<*>,
    val busy: MutableState<*>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = { CaptchaImage() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CaptchaImage() {
        val isLoading = loading.value == true
        val value = captcha.value as? Captcha
        Box(
            Modifier.size(96.dp, 40.dp).clickable(enabled = !isLoading && busy.value != true && cooldown <= 0) {
                loadQuizData(
                    scope, captcha as MutableState<Any?>, loading as MutableState<Any?>,
                    input as MutableState<Any?>, issuedAt as MutableState<Any?>, true
                )
            },
            contentAlignment = Alignment.Center
        ) {
            val image = value?.image
            when {
                isLoading -> CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                image != null -> Image(image, contentDescription = "验证码图片")
                cooldown > 0 -> Text("${cooldown}秒", style = MaterialTheme.typography.bodySmall)
                else -> Text("点击加载", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
