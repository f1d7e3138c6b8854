package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// OneKeyLoginTask's UI steps (no body in the first commit). Bodies 2 and 3, which launch them,
// have no constructor caller in the first commit (ScreenLambda case 0 is never built), so these
// run only if a caller is added. The same steps exist as ImportOrLogoutTask class 2 and
// SuspendActionCoroutine label 3, which are outside the home closure; they are written out here.

/**
 * Body 3's UI step: applies a one-key login result, as ImportOrLogoutTask class 2 does. The states
 * come in the order body 3 keeps them: busy, mode, detail, message.
 */
class LoginResultTask(
    private val result: LoginResult,
    private val onPoints: Function1<Any?, *>,
    private val busy: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    private val message: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        busy.value = false
        if (result is LoginSuccess) {
            val name = if (StringUtils.isBlank(result.name)) "手机用户" else result.name
            UserDataStore.switchAccount(name)
            AuthUtils.saveAccount(name, result.token, result.refreshToken)
            AuthUtils.resetLockState()
            AuthUtils.saveAuthMethod("onekey")
            val editor = AppContext.prefs("server_store_enc").edit() as PrefsEditorImpl
            (editor.delegate as SharedPreferences.Editor).putBoolean("password_set", false)
            editor.apply()
            mode.value = "onekey"
            detail.value = false
            QuizWidgetState.refreshWidgets()
            message.value = ""
            onPoints.invoke(result.points)
        } else {
            if (result !is LoginFailure) throw NoWhenBranchMatchedException()
            message.value = result.message
        }
        return Unit
    }
}

/**
 * Body 2's UI step: shows a sync result, as SuspendActionCoroutine label 3 does. GUESS: the states
 * in body 2's order are syncing, last synced, failed, message.
 */
class SyncResultTask(
    private val result: SyncResult,
    private val syncing: MutableState<Any?>,
    private val lastSynced: MutableState<Any?>,
    private val failed: MutableState<Any?>,
    private val message: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        syncing.value = false
        lastSynced.value = CloudSync.getLastSyncTime()
        when {
            result is SyncSuccess -> { failed.value = false; message.value = result.message }
            result is SyncFailure -> { failed.value = true; message.value = result.message }
            result == SyncStatus.bothExist -> { failed.value = false; message.value = "本地与云端都有数据" }
            result == SyncStatus.notLoggedIn -> { failed.value = true; message.value = "未登录，无法同步" }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
