/*
 * Renders the account panel as one composable that switches, on each recomposition, between a
 * logged-in settings page and a login or register form, based on AccountStore.isLoggedIn().
 * Screen-local state lives in remember'd MutableState holders that are passed by reference to
 * helpers such as submitLogin, VerifyConfirmButton and DeleteAccountDialogBody, which read and
 * write them directly. The login form, the verify dialog and the deletion dialog share one set of
 * verification-challenge holders, and LaunchedEffect blocks tick and reload that challenge and
 * refresh cloud usage. Preferences are read once through the PrefsStore alias, and dialogs are
 * composed after the main Box so they draw above it. With @file:JvmMultifileClass, this file's
 * top-level functions join the StudyScreenKt facade class, so Java reaches them through that
 * single class name.
 */
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.background
import app.core.AppContext as PrefsStore
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Full-screen account panel. It shows points, quota and settings when logged in, and the login or
 * register form otherwise. onLoggedIn receives the session after a successful login.
 */
// Java (ScreenContent) calls it as StudyScreenKt.LoginPanel: keep the name unmangled by the Color parameter.
@JvmName("LoginPanel")
@Composable
fun LoginPanel(
    viewModel: ProfileViewModel?,
    points: Int,
    accentColor: Color,
    onOpenLegal: (PrivacyCenterTopic) -> Unit,
    onRecharge: () -> Unit,
    onDismiss: () -> Unit,
    onLoggedIn: (Int) -> Unit
) {
    // The scope is tied to this composable and is handed to the helpers that launch work, so their
    // coroutines are cancelled when the panel leaves composition.
    val scope = rememberCoroutineScope()
    // isLoggedIn and account are read again on every recomposition rather than remembered. The
    // effects below use isLoggedIn as a key, so they restart when the login state flips.
    val isLoggedIn = AccountStore.isLoggedIn()
    val account = AccountStore.account.value
    // An empty string means no error, and the check near the end of the form branch uses that to
    // decide whether to draw the error text.
    val errorMessage = remember { mutableStateOf("") }
    // isSubmitting is shared by password login, registration and one-tap login. While it is true,
    // the submit button is disabled and shows its loading state, the mode toggle ignores taps and
    // the one-tap caption changes.
    val isSubmitting = remember { mutableStateOf(false) }
    val accountInput = remember { mutableStateOf("") }
    val passwordInput = remember { mutableStateOf("") }
    // The same form serves login and register. confirmPasswordInput only matters in register mode
    // and is cleared on every toggle.
    val isRegisterMode = remember { mutableStateOf(false) }
    val confirmPasswordInput = remember { mutableStateOf("") }
    // showLoginResult and pendingSession work as a pair: the session waits here while the result
    // dialog is open and is forwarded to onLoggedIn only when that dialog closes.
    val showLoginResult = remember { mutableStateOf(false) }
    val pendingSession = remember { mutableStateOf<Int?>(null) }
    // verifyBusy blocks dismissing the verify dialog, through both its outside-tap handler and
    // DialogCancelButton, while a check is running.
    val verifyBusy = remember { mutableStateOf(false) }
    // verifyAttempt, verifyInput and verifyFailed are not read in this body. They are passed on to
    // the tick effect, the verify confirm button and the deletion dialog body.
    val verifyAttempt = remember { mutableStateOf(0) }
    val verifyInput = remember { mutableStateOf("") }
    val verifyFailed = remember { mutableStateOf(false) }
    val showVerifyDialog = remember { mutableStateOf(false) }
    // LoginGuard.newChallenge() supplies only the first challenge. After that, the tick and reload
    // effects and the helpers that receive this holder swap new challenges in.
    val verifyChallenge = remember { mutableStateOf(LoginGuard.newChallenge()) }
    val verifyHint = remember { mutableStateOf("") }
    val verifyLoading = remember { mutableStateOf(false) }
    // verifyIssuedAt starts at AppClock.now() and is the only input to the code computed on the
    // next line.
    val verifyIssuedAt = remember { mutableStateOf(AppClock.now()) }
    // verifyCode is not remembered. It is recomputed from verifyIssuedAt on every recomposition,
    // so a new issue time stored by any helper changes the code shown in both the form and the
    // verify dialog.
    val verifyCode = LoginGuard.codeFor(verifyIssuedAt.value)
    // Each show* flag gates one dialog. Those dialogs are composed after the main Box and close by
    // clearing their own flag.
    val showReportDialog = remember { mutableStateOf(false) }
    val showCloudSyncDialog = remember { mutableStateOf(false) }
    // cloudSyncVersion is a counter used only as a key. Bumping it re-runs the cloud usage effect
    // and re-reads the remembered last-sync time.
    val cloudSyncVersion = remember { mutableStateOf(0) }
    val showPointsDetail = remember { mutableStateOf(false) }
    val showPasswordDialog = remember { mutableStateOf(false) }
    // authMethod and passwordSet are read from the "server_store_enc" store once per composition
    // of this panel. After that they change only through these holders, which submitLogin,
    // startOneTapLogin and the password dialog callback update. A missing or null auth_method
    // becomes "".
    val authMethod = remember {
        mutableStateOf(PrefsStore.open("server_store_enc").prefs.getString("auth_method", "") ?: "")
    }
    val passwordSet = remember {
        mutableStateOf(PrefsStore.open("server_store_enc").prefs.getBoolean("password_set", false))
    }
    // cloudUsedBytes starts at 0, so the quota bar shows its minimum width until refreshCloudUsage
    // writes the real value.
    val cloudUsedBytes = remember { mutableStateOf(0L) }

    // Because the effect is keyed on both values, usage is fetched on first composition, after
    // each login or logout, and again each time the cloud sync dialog closes.
    LaunchedEffect(isLoggedIn, cloudSyncVersion.value) {
        refreshCloudUsage(isLoggedIn, cloudUsedBytes)
    }

    // The delete button further down clears code, input and the sent flag before opening the
    // dialog, so each opening starts blank.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val deleteCode = remember { mutableStateOf("") }
    val deleteInput = remember { mutableStateOf("") }
    val deleteBusy = remember { mutableStateOf(false) }
    val deleteCodeSent = remember { mutableStateOf(false) }
    // The stored mode name defaults to "CHOICE" when absent, and a null read becomes "" before
    // QuizMode.fromName parses it.
    val quizMode = remember {
        mutableStateOf(QuizMode.fromName(PrefsStore.open("quiz_settings").prefs.getString("mode", "CHOICE") ?: ""))
    }
    // quizOrder always starts as SEQUENTIAL here and is not read from preferences. applyQuizMode
    // receives it together with the chosen mode.
    val quizOrder = remember { mutableStateOf(QuizOrder.SEQUENTIAL) }
    // Built once per composition. For example, versionName "1.2" with code 12 gives "1.2（12）",
    // using full-width parentheses.
    val versionText = remember {
        val versionCode = AppInfo.versionCode()
        AppInfo.versionName() + "（" + versionCode + "）"
    }

    // Keyed on Unit, this effect starts once when the panel enters composition.
    // tickVerifyChallenge then updates the challenge holders it is given, for as long as that call
    // runs or until the panel leaves.
    LaunchedEffect(Unit) {
        tickVerifyChallenge(verifyAttempt, verifyIssuedAt, verifyChallenge, scope, verifyLoading, verifyHint)
    }
    // This effect restarts whenever isLoggedIn changes, cancelling the previous run, so the
    // challenge is reloaded for the new login state.
    LaunchedEffect(isLoggedIn) {
        reloadVerifyChallenge(isLoggedIn, scope, verifyChallenge, verifyLoading, verifyHint, verifyIssuedAt)
    }

    // The verify dialog's confirm button is also handed deleteInput and errorMessage, so it works
    // with the deletion input and the form error as well as the verify holders.
    if (showVerifyDialog.value) {
        AlertDialog(
            onDismissRequest = {
                if (!verifyBusy.value) showVerifyDialog.value = false
            },
            confirmButton = {
                VerifyConfirmButton(
                    scope, verifyBusy, verifyChallenge, verifyFailed, deleteInput, errorMessage, verifyHint,
                    verifyInput, showVerifyDialog, verifyAttempt, verifyLoading, verifyIssuedAt
                )
            },
            dismissButton = { DialogCancelButton(showVerifyDialog, verifyBusy) },
            title = { VerifyDialogTitle() },
            text = {
                VerifyDialogBody(
                    scope, verifyCode, verifyChallenge, verifyHint, verifyLoading, verifyIssuedAt, verifyBusy
                )
            }
        )
    }

    // Closing this dialog by either the button or an outside tap forwards the waiting session to
    // onLoggedIn. If pendingSession is null, nothing is forwarded but the dialog still closes.
    if (showLoginResult.value) {
        AlertDialog(
            onDismissRequest = {
                showLoginResult.value = false
                pendingSession.value?.let(onLoggedIn)
            },
            confirmButton = { LoginResultConfirmButton(onLoggedIn, showLoginResult, pendingSession) },
            title = { LoginResultTitle() },
            text = { LoginResultText(accountInput) }
        )
    }

    // The root Box fills the screen and paints the theme background, so the panel fully covers
    // whatever lies beneath it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // 吞掉空白处的点击，避免穿透到下层
            .pointerInput(Unit) { detectTapGestures { } }
            .background(MaterialTheme.colorScheme.background)
    ) {
        // DecorativeBackground is drawn first inside the Box, so the content Column is layered on
        // top of it.
        DecorativeBackground()
        // The systemBars insets keep both the header and the pinned footer clear of the status and
        // navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // The 56dp header stacks a left-aligned back row and a centered title in the same Box,
            // so the title stays centered whatever the back button's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Leaving the panel is left to the caller through onDismiss.
                    BackButton(onClick = { onDismiss() })
                }
                // The title appears only on the form and follows isRegisterMode. The logged-in
                // page has no header title.
                if (!isLoggedIn) {
                    Text(
                        text = if (isRegisterMode.value) "注册" else "登录",
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
            // weight(1f) gives this scrolling area all the height left after the header and, when
            // logged out, the footer. That keeps the footer pinned while this part scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = ScreenHorizontalPadding)
            ) {
                // This branch builds the logged-in page: points card, cloud quota, account and
                // settings rows, app information, then the logout and delete buttons.
                if (isLoggedIn) {
                    Spacer(Modifier.height(8.dp))
                    // Worked example: for an accent whose red channel is 0.5, the far end of the
                    // gradient uses 0.36. Alpha is copied unchanged, so a translucent accent stays
                    // equally translucent.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CardShape)
                            .background(
                                // 由主题色过渡到压暗 28% 的同色
                                Brush.linearGradient(
                                    listOf(
                                        accentColor,
                                        Color(
                                            red = accentColor.red * 0.72f,
                                            green = accentColor.green * 0.72f,
                                            blue = accentColor.blue * 0.72f,
                                            alpha = accentColor.alpha
                                        )
                                    )
                                )
                            )
                            .padding(horizontal = 18.dp, vertical = 16.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = "我的积分",
                                    color = Color.White.copy(alpha = 0.85f),
                                    style = MaterialTheme.typography.titleSmall
                                )
                                Spacer(Modifier.height(6.dp))
                                // points is shown exactly as passed in; this panel never loads or
                                // changes it.
                                Text(
                                    text = points.toString(),
                                    color = Color.White,
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 34.sp
                                )
                            }
                            Spacer(Modifier.width(12.dp))
                            // Recharge is handled by the caller through onRecharge.
                            Box(
                                modifier = Modifier
                                    .clip(CardShape)
                                    .background(Color.White.copy(alpha = 0.94f))
                                    .clickable(onClick = onRecharge)
                                    .padding(horizontal = 16.dp, vertical = 9.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "充值",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        // Tapping this row only raises showPointsDetail, which composes
                        // PointsDetailDialog after the main Box.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RowShape)
                                .background(Color.White.copy(alpha = 0.94f))
                                .clickable { showPointsDetail.value = true }
                                .padding(horizontal = 14.dp, vertical = 11.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "积分消耗详情",
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = "›",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // 云端额度固定为 10 MB
                    val progress = (cloudUsedBytes.value.toFloat() / 10485760L).coerceIn(0f, 1f)
                    // progress is used bytes over 10485760, clamped to 0..1; for example, 5242880
                    // bytes gives 0.5. Below 1048576 bytes, adding 1023 rounds up to whole KB, so
                    // 0 bytes shows "0 KB" and 1 byte shows "1 KB".
                    val usedText = if (cloudUsedBytes.value < 1048576L) {
                        "${(cloudUsedBytes.value + 1023) / 1024} KB"
                    } else {
                        val usedBytes = cloudUsedBytes.value
                        // Adding half of 1048576 before dividing rounds to the nearest tenth, with
                        // exact halves rounding down. For example, 1572864 bytes gives (15728640 +
                        // 524288) / 1048576 = 15, printed as "1.5 MB", and 1048576 bytes gives 10,
                        // printed as "1.0 MB".
                        val tenths = (usedBytes * 10 + 524288L) / 1048576L
                        "${tenths / 10}.${tenths % 10} MB"
                    }
                    // The quota figure is derived by integer division, 10485760 / 1048576 = 10, so
                    // the line reads "/ 10 MB".
                    Text(
                        text = "云端数据额度 · 已用 " + usedText + " / " + 10485760L / 1048576 +
                            " MB（书本 · 章节 · 知识点 · 关键词）",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(5.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(BarShape)
                            .background(MaterialTheme.colorScheme.outlineVariant)
                    ) {
                        // The fill is at least 2% wide, so a sliver shows even at zero usage. The
                        // earlier 0..1 clamp keeps it from passing the end of the track.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(progress.coerceIn(0.02f, 1f))
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.primary)
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Text(
                        text = "账号",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RowShape)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.86f))
                            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RowShape)
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "已登录：" + account,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    // hasPassword counts either a password-based login ("pwd") or the stored
                    // password_set flag as proof that a password exists. In that case the row
                    // offers to change it; otherwise it offers to set one, with a "未设置" subtitle.
                    if (isLoggedIn) {
                        val hasPassword = authMethod.value == "pwd" || passwordSet.value
                        Spacer(Modifier.height(8.dp))
                        SettingsEntryRow(
                            icon = "密",
                            title = if (hasPassword) "修改密码" else "设置密码",
                            subtitle = if (hasPassword) null else "未设置",
                            onClick = { showPasswordDialog.value = true }
                        )
                    }
                    if (isLoggedIn) {
                        Spacer(Modifier.height(8.dp))
                        // This value is remembered with cloudSyncVersion as its key, so
                        // CloudSyncStore is re-read only when the sync dialog closes, not on every
                        // recomposition. A value of 0 or less displays "未同步".
                        val lastSyncAt = remember(cloudSyncVersion.value) { CloudSyncStore.lastSyncAt() }
                        SettingsEntryRow(
                            icon = "云",
                            title = "云同步",
                            subtitle = if (lastSyncAt > 0L) formatTimestamp(lastSyncAt) else "未同步",
                            onClick = { showCloudSyncDialog.value = true }
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Text(
                        text = "出题方式",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // There is one radio row per QuizMode entry. The row and its radio both call
                    // applyQuizMode, so tapping either one has the same effect.
                    for (mode in QuizMode.entries) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { applyQuizMode(mode, quizMode, quizOrder) }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = quizMode.value == mode,
                                onClick = { applyQuizMode(mode, quizMode, quizOrder) }
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(text = mode.label, color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Spacer(Modifier.height(14.dp))
                    Text(
                        text = "小组件内容",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // Any stored display_mode other than "knowledge", including a missing value,
                    // maps to CHOICE. This value is remembered inside the logged-in branch, so it
                    // is read again after the branch leaves and re-enters composition.
                    val widgetMode = remember {
                        mutableStateOf(
                            if (PrefsStore.open("widget").prefs.getString("display_mode", null) == "knowledge") {
                                QuizMode.KNOWLEDGE
                            } else {
                                QuizMode.CHOICE
                            }
                        )
                    }
                    // Only CHOICE and KNOWLEDGE are offered for the widget, each paired with its
                    // label. Both the row and its radio go through applyWidgetMode.
                    for ((mode, label) in listOf(QuizMode.CHOICE to "选择题", QuizMode.KNOWLEDGE to "知识点")) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { applyWidgetMode(mode, widgetMode) }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = widgetMode.value == mode,
                                onClick = { applyWidgetMode(mode, widgetMode) }
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(text = label, color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Spacer(Modifier.height(14.dp))
                    Text(
                        text = "关于与发布",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // The same remembered versionText is shown as the subtitle and passed to
                    // onVersionClick.
                    SettingsEntryRow(
                        icon = "版",
                        title = "版本",
                        subtitle = versionText,
                        onClick = { onVersionClick(versionText) }
                    )
                    // 只展示已填写编号的备案项
                    val filings = listOf(
                        "App 备案" to "苏ICP备00000000号-1A",
                        "公安备案" to "",
                        "教育应用备案" to "",
                        "生成式AI服务备案" to ""
                    ).filter { !it.second.isBlank() }
                    // Each remaining pair becomes a row with its number as the subtitle, and every
                    // filing row shares the same click action.
                    for ((filingTitle, filingNumber) in filings) {
                        // A filing row opens the filing site (TaskDispatcher 20).
                        SettingsEntryRow(icon = "备", title = filingTitle, subtitle = filingNumber, onClick = { ActionLambdas(20).a() })
                    }
                    // The four legal rows only name a PrivacyCenterTopic; opening the matching
                    // document is left to the caller's onOpenLegal.
                    SettingsEntryRow(
                        icon = "权",
                        title = "隐私政策",
                        onClick = { onOpenLegal(PrivacyCenterTopic.PRIVACY_POLICY) }
                    )
                    SettingsEntryRow(
                        icon = "议",
                        title = "用户协议",
                        onClick = { onOpenLegal(PrivacyCenterTopic.USER_AGREEMENT) }
                    )
                    SettingsEntryRow(
                        icon = "限",
                        title = "权限说明",
                        onClick = { onOpenLegal(PrivacyCenterTopic.PERMISSIONS) }
                    )
                    SettingsEntryRow(
                        icon = "采",
                        title = "个人信息收集清单",
                        onClick = { onOpenLegal(PrivacyCenterTopic.PERSONAL_INFO) }
                    )
                    // Complaints open ReportDialog inside this panel instead of going through
                    // onOpenLegal.
                    SettingsEntryRow(
                        icon = "举",
                        title = "投诉举报",
                        onClick = { showReportDialog.value = true }
                    )
                    Spacer(Modifier.height(22.dp))
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Spacer(Modifier.height(12.dp))
                    // performLogout receives only errorMessage. The panel switches to the form
                    // when a later recomposition reads AccountStore.isLoggedIn() as false.
                    if (isLoggedIn) {
                        Spacer(Modifier.height(30.dp))
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                        Spacer(Modifier.height(14.dp))
                        Button(
                            onClick = { performLogout(errorMessage) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(46.dp),
                            shape = RowShape
                        ) {
                            LogoutButtonLabel()
                        }
                        Spacer(Modifier.height(10.dp))
                        // Clearing these values before raising the flag keeps a previous attempt's
                        // code and input out of the new dialog. The LaunchedEffect inside the
                        // dialog then runs resetDeleteCodeState as well.
                        Button(
                            onClick = {
                                deleteCode.value = ""
                                deleteInput.value = ""
                                deleteCodeSent.value = false
                                showDeleteDialog.value = true
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(46.dp),
                            shape = RowShape,
                            colors = ButtonDefaults.buttonColors(containerColor = DangerButtonColor)
                        ) {
                            DeleteAccountButtonLabel()
                        }
                    }
                    Spacer(Modifier.height(26.dp))
                } else {
                    // This branch builds the login or register form. Register mode adds an
                    // explanatory line above the shared form card.
                    if (isRegisterMode.value) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = "账号用于云端同步笔记与积分，注册后即可跨设备继续学习。",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 19.sp)
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                    Spacer(Modifier.height(18.dp))
                    // The account is trimmed before matching, but the password is matched exactly
                    // as typed. Spaces around the account are therefore ignored, while spaces in
                    // the password are checked by its pattern.
                    val accountValid = AccountRules.accountPattern.matches(accountInput.value.trim())
                    val passwordValid = AccountRules.passwordPattern.matches(passwordInput.value)
                    // LoginFormFields is also handed the challenge holders and verifyCode, so the
                    // form shows the same challenge as the verify dialog.
                    LoginFormCard {
                        LoginFormFields(
                            accountInput, isRegisterMode, isSubmitting, accountValid, passwordInput, passwordValid,
                            confirmPasswordInput, errorMessage, verifyHint, scope, verifyCode, verifyChallenge,
                            verifyLoading, verifyIssuedAt
                        )
                    }
                    // The LoginGuard notice is read on each recomposition and shown only when it
                    // is non-null and not blank.
                    val notice = LoginGuard.notice.value
                    if (notice != null && !notice.isBlank()) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = notice,
                            modifier = Modifier.padding(start = 4.dp),
                            color = ErrorTextColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    // submitLogin is handed every form and challenge holder plus the result-dialog
                    // pair and the auth flags, and it works entirely through them. While
                    // isSubmitting is true, the button is both disabled and showing its loading
                    // state.
                    PrimaryButton(
                        onClick = {
                            submitLogin(
                                isRegisterMode, scope, isSubmitting, accountInput, passwordInput, errorMessage,
                                confirmPasswordInput, verifyChallenge, verifyLoading, verifyHint, verifyIssuedAt,
                                onLoggedIn, authMethod, passwordSet, showLoginResult, pendingSession
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = !isSubmitting.value,
                        loading = isSubmitting.value,
                        shape = RowShape
                    ) {
                        Text(if (isRegisterMode.value) "注册" else "登录")
                    }
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = if (isRegisterMode.value) "已有账号？返回登录" else "没有账号？注册一个",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Toggling is ignored during a submission. The account and
                                // password inputs carry over to the other mode, while the confirm
                                // field, hint and error are cleared.
                                if (!isSubmitting.value) {
                                    isRegisterMode.value = !isRegisterMode.value
                                    confirmPasswordInput.value = ""
                                    verifyHint.value = ""
                                    errorMessage.value = ""
                                }
                            }
                            .padding(vertical = 10.dp),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The "或" separator and the one-tap option appear only in login mode. The
                    // one-tap icon also requires AppConfig.oneTapLoginEnabled.
                    if (!isRegisterMode.value) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp, bottom = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            HorizontalDivider(
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
                            )
                            Text(
                                text = "或",
                                modifier = Modifier.padding(horizontal = 12.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                                style = MaterialTheme.typography.bodySmall
                            )
                            HorizontalDivider(
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
                            )
                        }
                        if (AppConfig.oneTapLoginEnabled) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // startOneTapLogin gets onLoggedIn directly and is not handed
                                // showLoginResult or pendingSession.
                                OneTapLoginIcon(
                                    modifier = Modifier.size(48.dp),
                                    onClick = {
                                        startOneTapLogin(
                                            onLoggedIn, scope, isSubmitting, errorMessage, authMethod, passwordSet
                                        )
                                    }
                                )
                                Spacer(Modifier.height(8.dp))
                                // The caption reads isSubmitting, which password login also sets,
                                // so it shows "正在验证…" during either kind of submission.
                                Text(
                                    text = if (isSubmitting.value) "正在验证…" else "手机号一键登录",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    // Any non-empty errorMessage is shown below the whole form, whichever action
                    // set it.
                    if (errorMessage.value.length > 0) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = errorMessage.value,
                            color = ErrorTextColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                }
            }
            // The footer sits outside the scrolling column, so the 1dp rule and the local-storage
            // note stay visible at the bottom while the form scrolls.
            if (!isLoggedIn) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ScreenHorizontalPadding,
                            top = 8.dp,
                            end = ScreenHorizontalPadding,
                            bottom = 16.dp
                        )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(MaterialTheme.colorScheme.outlineVariant)
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = "登录状态仅保存在本机；退出登录后，本地笔记与积分记录仍会保留。",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall.copy(lineHeight = 17.sp)
                    )
                }
            }
        }
    }

    // These dialogs are composed after the main Box, so they draw above the whole panel.
    if (showReportDialog.value) {
        ReportDialog(onDismiss = { showReportDialog.value = false })
    }
    if (showCloudSyncDialog.value) {
        // Closing the sync dialog also bumps cloudSyncVersion. That re-runs the usage effect and
        // refreshes the remembered last-sync time.
        CloudSyncDialog(onDismiss = {
            showCloudSyncDialog.value = false
            cloudSyncVersion.value = cloudSyncVersion.value + 1
        })
    }
    if (showPointsDetail.value) {
        PointsDetailDialog(onDismiss = { showPointsDetail.value = false })
    }
    if (showPasswordDialog.value) {
        // Saving a password sets passwordSet locally, so the row title switches to "修改密码" without
        // re-reading preferences.
        PasswordDialog(
            account = account,
            authMethod = authMethod.value,
            passwordSet = passwordSet.value,
            onDismiss = { showPasswordDialog.value = false },
            onPasswordSaved = {
                showPasswordDialog.value = false
                passwordSet.value = true
            }
        )
    }
    if (showDeleteDialog.value) {
        // Because this effect sits inside the if, it enters composition each time the dialog opens
        // and so runs resetDeleteCodeState once per opening.
        LaunchedEffect(showDeleteDialog.value) {
            resetDeleteCodeState(deleteCodeSent)
        }
        // phoneValid checks the logged-in account against the phone pattern, and both the confirm
        // button and the dialog body receive it.
        val phoneValid = AccountRules.phonePattern.matches(account)
        // Dismissal is blocked while deleteBusy is true. The body is also handed the verify
        // holders, including showVerifyDialog, which ties the deletion flow to the verify dialog
        // declared above.
        AlertDialog(
            onDismissRequest = {
                if (!deleteBusy.value) showDeleteDialog.value = false
            },
            confirmButton = {
                DeleteAccountConfirmButton(
                    phoneValid, scope, deleteCodeSent, deleteCode, deleteInput, deleteBusy, showDeleteDialog
                )
            },
            dismissButton = { DialogCancelButton(showDeleteDialog, deleteBusy) },
            title = { DeleteAccountTitle() },
            text = {
                DeleteAccountDialogBody(
                    phoneValid, account, scope, deleteCode, deleteBusy, verifyBusy, verifyAttempt, deleteInput,
                    errorMessage, verifyInput, verifyFailed, showVerifyDialog, verifyChallenge, verifyLoading,
                    verifyHint, verifyIssuedAt
                )
            }
        )
    }
}
