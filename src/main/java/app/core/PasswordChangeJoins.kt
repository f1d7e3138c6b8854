package app.core

import androidx.compose.runtime.MutableState

/** StudyApi.success under the name PasswordChangeTask reads. */
val StudyApi.Companion.success: ApiResult
    get() = ApiSuccess

/**
 * PasswordChangeTask's result handler is PasswordChangeAction (a suspend lambda run on Main), its
 * arguments in the same order, with no completion yet.
 */
fun PasswordResultHandler(
    result: ApiResult,
    onResult: (String) -> Unit,
    onDismiss: () -> Unit,
    s1: MutableState<*>,
    s2: MutableState<*>,
    s3: MutableState<*>,
    s4: MutableState<*>,
    s5: MutableState<*>,
): PasswordChangeAction = PasswordChangeAction(result, onResult, onDismiss, s1, s2, s3, s4, s5, null)
