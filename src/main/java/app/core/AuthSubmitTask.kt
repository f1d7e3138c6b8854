package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The password login / registration RegisterAction launches on IO once the form checks pass:
 * StudyApi.login with the captcha's id and the typed code, then on the main thread the result is
 * applied as ImportOrLogoutTask applies a one-tap login (account switched, tokens saved, lock reset,
 * auth_method "password", password_set true). A login hands the points to onRegister; a registration
 * shows the result dialog (accountState) with the points kept in dialogState. A failure shows its
 * text and loads a new captcha (the sent one was taken out of the cache); a wrong password counts
 * towards the lockout. GUESS: paths /api/auth/register and /api/auth/login, the three shared
 * failures' texts.
 */
class AuthSubmitTask(
    val isRegister: Boolean,
    val name: String,
    val captcha: pa3,
    val scope: CoroutineScope,
    val password: MutableState<Any?>,
    val captchaInput: MutableState<Any?>,
    val onRegister: Function1<Any?, Any?>,
    val submitting: MutableState<Any?>,
    val captchaState: MutableState<Any?>,
    val captchaLoading: MutableState<Any?>,
    val captchaIssuedAt: MutableState<Any?>,
    val authMethod: MutableState<Any?>,
    val passwordSet: MutableState<Any?>,
    val errorMessage: MutableState<Any?>,
    val showResult: MutableState<Any?>,
    val pendingPoints: MutableState<Any?>,
    val confirmPassword: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The code typed when the form was sent: the captcha tick may clear the field before this runs.
    private val captchaCode = captchaInput.value as String?

    override suspend fun invoke(p1: CoroutineScope) {
        val path = if (isRegister) "/api/auth/register" else "/api/auth/login"
        val result = StudyApi.login(path, name, password.value as String, captcha.id, captchaCode)
        val lockMillis = if (result === StudyApi.LOGIN_WRONG_PASSWORD) AuthUtils.recordFailedAttempt() else 0L
        withContext(Dispatchers.Main) {
            submitting.value = false
            if (result is LoginSuccess) {
                UserDataStore.switchAccount(name)
                AuthUtils.saveAccount(name, result.token, result.refreshToken)
                AuthUtils.resetLockState()
                AuthUtils.saveAuthMethod("password")
                val editor = AppContext.prefs("server_store_enc").edit() as PrefsEditorImpl
                (editor.delegate as SharedPreferences.Editor).putBoolean("password_set", true)
                editor.apply()
                authMethod.value = "password"
                passwordSet.value = true
                QuizWidgetState.refreshWidgets()
                errorMessage.value = ""
                if (isRegister) {
                    pendingPoints.value = result.points
                    showResult.value = true
                } else {
                    onRegister.invoke(result.points)
                }
            } else {
                errorMessage.value = when {
                    result is LoginFailure -> result.message
                    result === StudyApi.LOGIN_USER_NOT_FOUND -> "账号不存在，请先注册"
                    result === StudyApi.LOGIN_USERNAME_TAKEN -> "用户名已被注册，请换一个"
                    lockMillis > 0 -> "密码错误，请 ${lockMillis / 60000} 分钟后再试"
                    else -> "密码错误，请重新输入"
                }
                loadQuizData(scope, captchaState, captchaLoading, captchaInput, captchaIssuedAt, true)
            }
        }
    }
}
