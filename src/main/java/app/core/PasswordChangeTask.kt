/*
 * Changes the signed-in user's password in the background and reports the outcome back on the main
 * thread. Which public constructor is used sets `_state`, and `run` uses it to pick a path. Only
 * the change path does any work: it reads the Compose password fields, sends them as JSON to
 * `/api/auth/password` with the stored token, and turns the reply into an `ApiResult`. It then
 * hands that result to `PasswordResultHandler` on `Dispatchers.Main`, together with the callbacks
 * and states.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.AppContext as PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.core.ApiError as Failure

/**
 * Both modes share this one set of fields, and each mode leaves the fields it has no use for as
 * null.
 */
class PasswordChangeTask private constructor(
    private val _state: Int,
    private val pendingList: List<*>?,
    private val eventUrl: String?,
    private val sessionTitle: String?,
    private val showOldPasswordState: MutableState<Boolean>,
    private val oldPasswordState: MutableState<String>,
    private val newPasswordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val onResult: ((String) -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val firstResultState: MutableState<Boolean>?,
    private val secondResultState: MutableState<Boolean>?,
) {

    /**
     * Sets `_state` to 0, so `run` takes `runAppend`. The two callbacks and the two result states
     * stay null.
     */
    constructor(
        list: List<*>,
        eventUrl: String,
        sessionTitle: String,
        isLoading: MutableState<Boolean>,
        hasViewed: MutableState<String>,
        suggestion: MutableState<String>,
        onSuccess: MutableState<String?>,
        onStatusChange: MutableState<String?>,
        onCheckedChange: MutableState<Boolean>,
    ) : this(0, list, eventUrl, sessionTitle, isLoading, hasViewed, suggestion, onSuccess, onStatusChange, onCheckedChange, null, null, null, null)

    /**
     * Sets `_state` to 1 and fills every nullable field that `runChange` uses, so the `!!` calls
     * there hold for objects built this way.
     */
    constructor(
        showOldPasswordState: MutableState<Boolean>,
        oldPasswordState: MutableState<String>,
        newPasswordState: MutableState<String>,
        confirmPasswordState: MutableState<String?>,
        onResult: (String) -> Unit,
        onDismiss: () -> Unit,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
        firstResultState: MutableState<Boolean>,
        secondResultState: MutableState<Boolean>,
    ) : this(1, null, null, null, showOldPasswordState, oldPasswordState, newPasswordState, confirmPasswordState, errorState, loadingState, onResult, onDismiss, firstResultState, secondResultState)

    /**
     * Any `_state` other than 0 takes the change path.
     */
    suspend fun run() {
        if (_state == 0) {
            runAppend()
        } else {
            runChange()
        }
    }

    // Mode 0 (the image import DocumentLoadAction starts) is parked: nothing builds DocumentLoadAction
    // and the merge pipeline it runs (ApplyMergedQuestions, applyMergeResult) is not in the first commit.
    private suspend fun runAppend(): Unit = throw UnsupportedOperationException("image import is not in this build")

    private suspend fun runChange() {
        // The old password is sent only while its field is shown. When it is hidden, it becomes
        // null and its key is left out of the body.
        val oldPassword = if (showOldPasswordState.value) oldPasswordState.value else null
        val newPassword = newPasswordState.value
        val confirmPassword = confirmPasswordState.value
        // In org.json, `put` with a null value removes the key, so a null confirmation leaves out
        // `confirmPassword`.
        val json = JSONObject()
            .put("newPassword", newPassword)
            .put("confirmPassword", confirmPassword)
        // A blank old password, such as "  ", is also left out.
        if (oldPassword != null && oldPassword.isNotBlank()) {
            json.put("oldPassword", oldPassword)
        }
        // Any exception thrown while reading the token or making the request becomes a `Failure`
        // with an empty code, so the handler always receives a result.
        val result: ApiResult = try {
            val body = json.toString()
            var token = SecureStore.get("server_token")
            // If the secure store has no token, the code falls back to the `token` key in the
            // `server_store_enc` preferences.
            if (token.isEmpty()) {
                // Move a token still kept in the older preferences over to the secure store.
                token = PrefsStore.open("server_store_enc").preferences.getString("token", "") ?: ""
                // A token found there is copied and then removed from the preferences, so this
                // migration happens only once. If both stores are empty, the request goes out with
                // an empty token.
                if (token.isNotEmpty()) {
                    SecureStore.put("server_token", token)
                    val editor = PrefsStore.open("server_store_enc").edit()
                    editor.remove("token")
                    editor.apply()
                }
            }
            val response = StudyApi.requestWithAuth(
                PrefsStore,
                "/api/auth/password",
                "POST",
                body,
                token,
                20_000,
            )
            // For example, a 401 reply gives a `Failure` with the server's error code and message.
            // If that message is blank, the fallback text embeds the status instead.
            if (response.status !in 200..299) {
                Failure(response.errorCode, response.message.ifBlank { "操作失败（${response.status}），请稍后重试" })
            } else {
                StudyApi.success
            }
        } catch (e: Exception) {
            Failure("", StudyApi.errorMessage(e))
        }
        // The handler runs on the main dispatcher because it is given Compose states and UI
        // callbacks.
        withContext(
            Dispatchers.Main,
            PasswordResultHandler(
                result,
                onResult!!,
                onDismiss!!,
                errorState,
                loadingState,
                showOldPasswordState,
                firstResultState!!,
                secondResultState!!,
            ),
        )
    }
}
