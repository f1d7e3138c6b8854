package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The names the account panel (StudyScreenLoginPanel.kt, LoginPanel) calls, joined to the lowered Java that
// does each job. Pieces whose lowered body is not in the first commit are written here from what
// LoginPanel and the Java around it need; those marked GUESS have looks or texts the code does not
// give.

/** LoginPanel's first parameter: ScreenContent hands it a bb2 and LoginPanel never reads it. */
typealias ProfileViewModel = Any

/** Runs a lowered suspend block (a SuspendLambda built with a null completion) and returns its result. */
@Suppress("UNCHECKED_CAST")
private suspend fun runLowered(block: Any): Any? =
    coroutineScope { (block as suspend CoroutineScope.() -> Any?).invoke(this) }

// ---- stores and rules ----

/** The signed-in account as the widgets keep it (QuizWidgetState, refreshed on login and logout). */
object AccountStore {
    fun isLoggedIn(): Boolean = QuizWidgetState.isLoggedIn()

    /** The signed-in username ("" when logged out). */
    @Suppress("UNCHECKED_CAST")
    val account: State<String>
        get() = QuizWidgetState.username as State<String>
}

/**
 * The captcha of the login and verify forms, kept by ExpiringCache: newChallenge is the cached
 * captcha (null after four minutes), codeFor(t) the seconds of reload cooldown left at time t, and
 * notice the loader's error text.
 */
object LoginGuard {
    fun newChallenge(): CachedItem? = ExpiringCache.getCached()

    fun codeFor(now: Long): Int = ExpiringCache.remainingSeconds(now)

    @Suppress("UNCHECKED_CAST")
    val notice: State<String?>
        get() = ExpiringCache.textState as State<String?>
}

/** The wall clock the captcha cooldown is measured with. */
object AppClock {
    fun now(): Long = System.currentTimeMillis()
}

/** The installed version (NoteUtils reads it from the package manager). */
object AppInfo {
    fun versionCode(): Int = NoteUtils.getVersionCode()

    fun versionName(): String = NoteUtils.getVersionName()
}

object AppConfig {
    /** GUESS: on (the one-tap stand-in answers that this device can't use it). */
    const val oneTapLoginEnabled: Boolean = true
}

/**
 * The account input rules, as RegisterAction's messages state them (Java checks them through ck):
 * username English letters and digits, at most 12; password 8-16 with upper, lower case and digit;
 * a mainland mobile number for deleting the account by SMS.
 */
object AccountRules {
    val accountPattern = Regex("[A-Za-z0-9]{1,12}")
    val passwordPattern = Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,16}")
    val phonePattern = Regex("1[0-9]{10}")
}

/** The last cloud sync time of the current account (0 when never synced). */
object CloudSyncStore {
    fun lastSyncAt(): Long = CloudSync.getLastSyncTime()
}

// ---- shapes and colours (GUESS: the app's values are not in the code; ShapeTokens' steps) ----

val ScreenHorizontalPadding: Dp = 20.dp
val CardShape: Shape = RoundedCornerShape(18.dp)
val RowShape: Shape = RoundedCornerShape(14.dp)
val BarShape: Shape = RoundedCornerShape(50)
val ErrorTextColor: Color = Color(ColorTokens.wrongText.toULong())
val DangerButtonColor: Color = Color(ColorTokens.wrongText.toULong())

// ---- actions ----

/** Usage of the 10 MB cloud quota: the bytes the account's synced stores hold (TaskCoroutine 9). */
suspend fun refreshCloudUsage(isLoggedIn: Boolean, usedBytes: MutableState<Long>) {
    if (!isLoggedIn) {
        usedBytes.value = 0L
        return
    }
    usedBytes.value = withContext(Dispatchers.IO) { runLowered(TaskCoroutine(9, null)) } as Long
}

/**
 * Keeps the captcha countdown moving: once a second the time codeFor is read at advances, and a
 * captcha the cache has dropped is loaded again. GUESS: no lowered body for this loop is left.
 */
suspend fun tickVerifyChallenge(
    attempt: MutableState<Int>,
    issuedAt: MutableState<Long>,
    challenge: MutableState<*>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    hint: MutableState<String>,
) {
    while (true) {
        delay(1000)
        issuedAt.value = AppClock.now()
        @Suppress("UNCHECKED_CAST")
        if (challenge.value != null && LoginGuard.newChallenge() == null && !loading.value) {
            refreshQuizData(scope, challenge as MutableState<Any?>, loading as MutableState<Any?>, hint as MutableState<Any?>, issuedAt as MutableState<Any?>)
        }
    }
}

/** Loads a captcha when logged out (SetupContinuation: refreshQuizData unless logged in). */
suspend fun reloadVerifyChallenge(
    isLoggedIn: Boolean,
    scope: CoroutineScope,
    challenge: MutableState<*>,
    loading: MutableState<Boolean>,
    hint: MutableState<String>,
    issuedAt: MutableState<Long>,
) {
    runLowered(SetupContinuation(isLoggedIn, scope, challenge, loading, hint, issuedAt, null))
}

/** Checks the login / register form and starts the request (RegisterAction, same arguments). */
fun submitLogin(
    isRegisterMode: MutableState<Boolean>,
    scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    accountInput: MutableState<String>,
    passwordInput: MutableState<String>,
    errorMessage: MutableState<String>,
    confirmPasswordInput: MutableState<String>,
    verifyChallenge: MutableState<*>,
    verifyLoading: MutableState<Boolean>,
    verifyHint: MutableState<String>,
    verifyIssuedAt: MutableState<Long>,
    onLoggedIn: (Int) -> Unit,
    authMethod: MutableState<String>,
    passwordSet: MutableState<Boolean>,
    showLoginResult: MutableState<Boolean>,
    pendingSession: MutableState<Int?>,
) {
    RegisterAction(
        isRegisterMode, scope, isSubmitting, accountInput, passwordInput, errorMessage, confirmPasswordInput,
        verifyChallenge, verifyLoading, verifyHint, verifyIssuedAt, onLoggedIn, authMethod, passwordSet,
        showLoginResult, pendingSession
    ).invoke()
}

/**
 * One-tap phone login: asks the Aliyun helper for a token (DispatchLambda 15) and hands the answer to
 * ScreenLambda's callback, which logs in with it (OneKeyLoginTask) or shows the failure.
 */
fun startOneTapLogin(
    onLoggedIn: (Int) -> Unit,
    scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    authMethod: MutableState<String>,
    passwordSet: MutableState<Boolean>,
) {
    if (isSubmitting.value) return
    isSubmitting.value = true
    errorMessage.value = ""
    DispatchLambda(15).invoke(ScreenLambda(onLoggedIn, scope, isSubmitting, errorMessage, authMethod, passwordSet))
}

/**
 * Log out (StateUpdateAction 19: drops the tokens and session, clears the message, toasts); the
 * stores are swapped, so the screens keyed on it (the home's book and points pill) are refreshed.
 */
fun performLogout(errorMessage: MutableState<String>) {
    StateUpdateAction(errorMessage, 19).invoke()
    CloudSync.refreshUi()
}

/** The quiz mode row: keeps the choice and saves quiz_settings mode and order. */
fun applyQuizMode(mode: QuizMode, quizMode: MutableState<QuizMode>, quizOrder: MutableState<QuizOrder>) {
    quizMode.value = mode
    saveQuizSettings(quizMode, quizOrder)
}

/** The widget content row: saves widget display_mode ("knowledge" or "choice") and redraws the widgets. */
fun applyWidgetMode(mode: QuizMode, widgetMode: MutableState<QuizMode>) {
    widgetMode.value = mode
    val editor = AppContext.open("widget").prefs.edit()
    editor.putString("display_mode", if (mode == QuizMode.KNOWLEDGE) "knowledge" else "choice")
    editor.apply()
    QuizWidgetState.refreshWidgets()
}

/** The version row. GUESS: shows the version text. */
fun onVersionClick(versionText: String) {
    Toaster2.show(versionText)
}

/** The delete dialog opens with no code sent yet. GUESS. */
suspend fun resetDeleteCodeState(codeSent: MutableState<Boolean>) {
    codeSent.value = false
}

// ---- composables ----

/** The round back button (FileIo.backButton, default size and tint). */
@Composable
fun BackButton(onClick: () -> Unit) {
    FileIo.backButton(Action { onClick() }, Modifier, 34f, 0L, currentComposer, 0, 14)
}

/** The app's filled button with a busy state (FileIo.appButton, default colours and padding). */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape,
    content: @Composable RowScope.() -> Unit,
) {
    FileIo.appButton(
        Action { onClick() }, modifier, enabled, loading, shape, 0L, 0L, null,
        asFunction3<Any?>(content), currentComposer, 0, 224
    )
}

/** A settings row: icon letter, title, optional value, chevron (StudyScreenKt.SettingRow). */
@Composable
fun SettingsEntryRow(icon: String, title: String, subtitle: String? = null, onClick: () -> Unit) {
    SettingRow(icon, title, subtitle, Action { onClick() }, currentComposer, 0, 0)
}

/** The backdrop behind the account panel. GUESS: a soft primary wash at the top. */
@Composable
fun BoxScope.DecorativeBackground() {
    Box(
        Modifier
            .matchParentSize()
            .background(
                androidx.compose.ui.graphics.Brush.verticalGradient(
                    listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f), Color.Transparent)
                )
            )
    )
}

/** The card around the login form. GUESS: the panel's row look (surface, outline) with CardShape. */
@Composable
fun LoginFormCard(content: @Composable CardScope.() -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.86f))
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CardShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        CardScope(this).content()
    }
}

/** The login / register fields: username, password, confirm password, captcha (AuthFormContent). */
@Composable
fun CardScope.LoginFormFields(
    accountInput: MutableState<String>,
    isRegisterMode: MutableState<Boolean>,
    isSubmitting: MutableState<Boolean>,
    accountValid: Boolean,
    passwordInput: MutableState<String>,
    passwordValid: Boolean,
    confirmPasswordInput: MutableState<String>,
    errorMessage: MutableState<String>,
    verifyHint: MutableState<String>,
    scope: CoroutineScope,
    verifyCode: Int,
    verifyChallenge: MutableState<*>,
    verifyLoading: MutableState<Boolean>,
    verifyIssuedAt: MutableState<Long>,
) {
    AuthFormContent(
        accountInput, isRegisterMode, isSubmitting, accountValid, passwordInput, passwordValid,
        confirmPasswordInput, errorMessage, verifyHint, scope, verifyCode, verifyChallenge, verifyLoading,
        verifyIssuedAt
    ).invoke(this, currentComposer, 0)
}

/** The phone icon of one-tap login. GUESS: a round tinted button with the phone icon. */
@Composable
fun OneTapLoginIcon(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Filled.Phone, contentDescription = "手机号一键登录", tint = MaterialTheme.colorScheme.primary)
    }
}

@Composable
fun RowScope.LogoutButtonLabel() {
    ButtonScope.content(ButtonContent(28)).invoke(this, currentComposer, 0)
}

@Composable
fun RowScope.DeleteAccountButtonLabel() {
    ButtonScope.content(ButtonContent(29)).invoke(this, currentComposer, 0)
}

/** A dialog's cancel button, disabled while the dialog is busy (label: ButtonContent's "取消"). */
@Composable
fun DialogCancelButton(show: MutableState<Boolean>, busy: MutableState<Boolean>) {
    TextButton(onClick = { show.value = false }, enabled = !busy.value) {
        ButtonScope.content(ButtonContent(3)).invoke(this, currentComposer, 0)
    }
}

// The verify dialog: the captcha check before the SMS code for deleting the account is sent.

@Composable
fun VerifyDialogTitle() {
    PromptDialogs(5).invoke(currentComposer, 0)
}

/**
 * The captcha field (as in AuthFormContent: "验证码", hint "图片上的字符", the captcha image as its
 * trailing content).
 */
@Composable
fun VerifyDialogBody(
    scope: CoroutineScope,
    verifyCode: Int,
    verifyChallenge: MutableState<*>,
    verifyHint: MutableState<String>,
    verifyLoading: MutableState<Boolean>,
    verifyIssuedAt: MutableState<Long>,
    verifyBusy: MutableState<Boolean>,
) {
    OutlinedTextField(
        value = verifyHint.value,
        onValueChange = { verifyHint.value = it },
        label = { Text("验证码") },
        placeholder = { Text("图片上的字符") },
        enabled = !verifyBusy.value,
        singleLine = true,
        trailingIcon = {
            CaptchaLambda(scope, verifyCode, verifyChallenge, verifyLoading, verifyHint, verifyIssuedAt, verifyBusy, 1)
                .invoke(currentComposer, 0)
        }
    )
}

/** Checks the captcha and sends the SMS code (CaptchaSubmitter, same arguments). GUESS: label "确定". */
@Composable
fun VerifyConfirmButton(
    scope: CoroutineScope,
    verifyBusy: MutableState<Boolean>,
    verifyChallenge: MutableState<*>,
    verifyFailed: MutableState<Boolean>,
    deleteInput: MutableState<String>,
    errorMessage: MutableState<String>,
    verifyHint: MutableState<String>,
    verifyInput: MutableState<String>,
    showVerifyDialog: MutableState<Boolean>,
    verifyAttempt: MutableState<Int>,
    verifyLoading: MutableState<Boolean>,
    verifyIssuedAt: MutableState<Long>,
) {
    TextButton(
        onClick = {
            CaptchaSubmitter(
                scope, verifyBusy, verifyChallenge, verifyFailed, deleteInput, errorMessage, verifyHint,
                verifyInput, showVerifyDialog, verifyAttempt, verifyLoading, verifyIssuedAt
            ).execute()
        },
        enabled = !verifyBusy.value
    ) {
        Text("确定")
    }
}

// The register result dialog.

@Composable
fun LoginResultTitle() {
    PromptDialogs(6).invoke(currentComposer, 0)
}

/** GUESS: names the new account. */
@Composable
fun LoginResultText(accountInput: MutableState<String>) {
    Text("用户名：" + accountInput.value.trim())
}

/** Closes the dialog and delivers the pending login. GUESS: label "确定". */
@Composable
fun LoginResultConfirmButton(
    onLoggedIn: (Int) -> Unit,
    showLoginResult: MutableState<Boolean>,
    pendingSession: MutableState<Int?>,
) {
    TextButton(onClick = {
        showLoginResult.value = false
        pendingSession.value?.let(onLoggedIn)
    }) {
        Text("确定")
    }
}

// The delete-account dialog: SMS code to the account's phone, then POST /api/auth/delete.

@Composable
fun DeleteAccountTitle() {
    PromptDialogs(7).invoke(currentComposer, 0)
}

/**
 * Deletes the account with the entered SMS code (SuspendActionCoroutine 4, whose result
 * ImportOrLogoutTask applies: closes the dialog or shows the message). Label: ButtonContent's
 * "注销账号".
 */
@Composable
fun DeleteAccountConfirmButton(
    phoneValid: Boolean,
    scope: CoroutineScope,
    deleteCodeSent: MutableState<Boolean>,
    deleteCode: MutableState<String>,
    deleteInput: MutableState<String>,
    deleteBusy: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
) {
    TextButton(
        onClick = {
            deleteBusy.value = true
            deleteInput.value = ""
            Toaster2.launch(
                scope, Dispatchers.IO,
                SuspendActionCoroutine(scope, deleteCode, deleteBusy, showDeleteDialog, deleteInput, null), 2
            )
        },
        enabled = phoneValid && !deleteBusy.value && !deleteCode.value.isBlank()
    ) {
        ButtonScope.content(ButtonContent(29)).invoke(this, currentComposer, 0)
    }
}

/**
 * The SMS code field ("短信验证码", hint "收到的验证码"), the button that opens the captcha check
 * before the code is sent to [account], and the dialog's message. GUESS: layout and the button text.
 */
@Composable
fun DeleteAccountDialogBody(
    phoneValid: Boolean,
    account: String,
    scope: CoroutineScope,
    deleteCode: MutableState<String>,
    deleteBusy: MutableState<Boolean>,
    verifyBusy: MutableState<Boolean>,
    verifyAttempt: MutableState<Int>,
    deleteInput: MutableState<String>,
    errorMessage: MutableState<String>,
    verifyInput: MutableState<String>,
    verifyFailed: MutableState<Boolean>,
    showVerifyDialog: MutableState<Boolean>,
    verifyChallenge: MutableState<*>,
    verifyLoading: MutableState<Boolean>,
    verifyHint: MutableState<String>,
    verifyIssuedAt: MutableState<Long>,
) {
    Column {
        OutlinedTextField(
            value = deleteCode.value,
            onValueChange = { deleteCode.value = it },
            label = { PromptDialogs(8).invoke(currentComposer, 0) },
            placeholder = { PromptDialogs(9).invoke(currentComposer, 0) },
            enabled = phoneValid && !deleteBusy.value,
            singleLine = true
        )
        TextButton(
            onClick = {
                // The SMS goes to the account's number; messages of the check go to this dialog.
                verifyInput.value = account
                verifyFailed.value = true
                verifyHint.value = ""
                deleteInput.value = ""
                showVerifyDialog.value = true
                @Suppress("UNCHECKED_CAST")
                if (verifyChallenge.value == null) {
                    refreshQuizData(
                        scope, verifyChallenge as MutableState<Any?>, verifyLoading as MutableState<Any?>,
                        verifyHint as MutableState<Any?>, verifyIssuedAt as MutableState<Any?>
                    )
                }
            },
            enabled = phoneValid && !deleteBusy.value && !verifyBusy.value
        ) {
            Text("获取验证码")
        }
        if (deleteInput.value.isNotEmpty()) {
            Text(deleteInput.value, color = ErrorTextColor, style = MaterialTheme.typography.bodySmall)
        }
    }
}

// Dialogs the panel opens.

/** Complaint / report: title and text (PromptDialogs 11, 12), the copy-address button (10), a mail (TaskDispatcher 19). */
@Composable
fun ReportDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { PromptDialogs(10).invoke(currentComposer, 0) },
        dismissButton = {
            Row {
                TextButton(onClick = { ActionLambdas(19).a() }) { Text("发送邮件") }
                TextButton(onClick = onDismiss) { Text("关闭") }
            }
        },
        title = { PromptDialogs(11).invoke(currentComposer, 0) },
        text = { PromptDialogs(12).invoke(currentComposer, 0) }
    )
}

/**
 * The legal pages the account panel's rows open (PrivacyCenterTopic). GUESS: their texts are not in
 * the first commit; each page says, plainly, what the app's code does.
 */
@Composable
fun LegalPage(topic: PrivacyCenterTopic, onDismiss: () -> Unit) {
    val (title, text) = when (topic) {
        PrivacyCenterTopic.PRIVACY_POLICY -> "隐私政策" to "书本、章节、笔记图片与学习记录保存在本机。登录后，可把它们同步到云端（每个账号 10 MB）。" +
            "上传分析、出题、笔记、学习计划与 AI 臻声会把所需内容发送到服务器处理。应用崩溃时会在本机记录设备型号、系统版本与打码后的用户名，" +
            "同意本政策后于下次启动时上传。"
        PrivacyCenterTopic.USER_AGREEMENT -> "用户协议" to "AI 生成的内容仅供参考，请以教材与老师讲解为准。积分用于 AI 功能，按显示的消耗结算，整理失败自动全额退还。" +
            "请勿上传违法违规或侵权内容；遇到问题可通过「投诉举报」联系我们。"
        PrivacyCenterTopic.PERMISSIONS -> "权限说明" to "网络：登录、上传分析、同步与积分。\n相机：拍照添加笔记页（拍照时询问）。\n通知：锁屏学习卡片（开启时询问）。"
        PrivacyCenterTopic.PERSONAL_INFO -> "个人信息收集清单" to "账号：用户名、密码（注册与登录）；手机号（短信验证与注销账号）。\n" +
            "学习内容：上传的笔记图片与文档（分析时）、云同步的书本与章节数据。\n设备信息：设备型号、系统版本（崩溃报告）。"
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text(title) },
        text = { Text(text) }
    )
}

/**
 * Cloud sync: last sync time, sync and restore buttons, status (DispatchContent kind 3, which runs
 * SyncAction 2 and 3). Can't be closed while a sync runs.
 */
@Composable
fun CloudSyncDialog(onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val lastSync = remember { mutableStateOf(CloudSyncStore.lastSyncAt()) }
    val loading = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { if (!loading.value) onDismiss() },
        confirmButton = { TextButton(onClick = onDismiss, enabled = !loading.value) { Text("关闭") } },
        title = { PromptDialogs(14).invoke(currentComposer, 0) },
        text = { DispatchContent(scope, lastSync, loading, failed, status).invoke(currentComposer, 0) }
    )
}

/**
 * The points spent in the last day, as PointsStore keeps them (points_pending: label, points, time).
 * GUESS: the lowered dialog is not in the first commit.
 */
@Composable
fun PointsDetailDialog(onDismiss: () -> Unit) {
    val entries = remember {
        UserDataStore.userPrefs(AppContext, "points_pending").getAll().values
            .mapNotNull { (it as? String)?.split("\u0001") }
            .filter { it.size >= 3 }
            .sortedByDescending { it[2].toLongOrNull() ?: 0L }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text("积分消耗详情") },
        text = {
            Column {
                if (entries.isEmpty()) {
                    Text("暂无记录", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                for (entry in entries) {
                    Text(entry[0] + "  -" + entry[1] + " " + formatTimestamp(entry[2].toLongOrNull() ?: 0L))
                }
            }
        }
    )
}

/**
 * Set or change the password (PasswordChangeTask posts /api/auth/password; its handler asks for the
 * old password when the server requires it). GUESS: field labels and layout.
 */
@Composable
fun PasswordDialog(
    account: String,
    authMethod: String,
    passwordSet: Boolean,
    onDismiss: () -> Unit,
    onPasswordSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val hasPassword = authMethod == "pwd" || passwordSet
    val showOld = remember { mutableStateOf(hasPassword) }
    val oldPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf<String?>("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val oldRequired = remember { mutableStateOf(hasPassword) }
    val locked = remember { mutableStateOf(false) }
    // The result handler passes a Boolean (true: a password was set, false: changed), though the
    // task types the callback (String) -> Unit. ScreenActionHandler 10 saves password_set and
    // shows the matching toast (its two states are the dialog-visible and password-set flags, which
    // LoginPanel keeps itself and updates in onPasswordSaved).
    @Suppress("UNCHECKED_CAST")
    val onResult = { setMode: Any? ->
        ScreenActionHandler(mutableStateOf(true), mutableStateOf(false), 10).invoke(setMode)
        onPasswordSaved()
    } as (String) -> Unit
    AlertDialog(
        onDismissRequest = { if (!loading.value) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch {
                        // The task hands its last four cells to PasswordChangeAction by position:
                        // the busy flag, "an old password exists", the message and the lock flag.
                        PasswordChangeTask(
                            showOld, oldPassword, newPassword, confirmPassword, onResult, onDismiss,
                            uncheckedCast(loading), oldRequired, uncheckedCast(error), locked
                        ).run()
                    }
                },
                enabled = !loading.value && !locked.value
            ) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !loading.value) { Text("取消") } },
        title = { Text(if (hasPassword) "修改密码" else "设置密码") },
        text = {
            Column {
                Text(account, color = MaterialTheme.colorScheme.onSurfaceVariant)
                if (showOld.value) {
                    OutlinedTextField(
                        value = oldPassword.value, onValueChange = { oldPassword.value = it },
                        label = { Text("原密码") }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation()
                    )
                }
                OutlinedTextField(
                    value = newPassword.value, onValueChange = { newPassword.value = it },
                    label = { Text("新密码") }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                OutlinedTextField(
                    value = confirmPassword.value ?: "", onValueChange = { confirmPassword.value = it },
                    label = { Text("确认新密码") }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                val message = error.value
                if (message != null && message.isNotEmpty()) {
                    Text(message, color = ErrorTextColor, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    )
}
