@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The home body under the names the home root (TtsPlaybackEffect, StudyScreenHomeRoot.kt) calls, and the
// facade setters FeatureRouter calls. The first commit has no body for HomeTabContent; this one is
// written from the pieces that exist: the privacy consent (SettingsUpdater kind 16), the mode
// switch (StateSetter kind 14, app_mode "current_mode"), the background-playback prompt
// (PromptDialogs 0/1, ResetAction 27 / SettingsUpdater 1) and a feature grid routed by
// FeatureRouter.

/** The privacy text version SettingsUpdater kind 16 records as agreed_version. */
private const val PRIVACY_VERSION = "1.1"

/** The grid of each mode: FeatureRouter ids with their labels. */
private val homeFeatures: Map<HomeTab, List<Pair<String, String>>> = mapOf(
    HomeTab.STUDY to listOf(
        "plan" to "学习计划",
        "practice" to "练习",
        "mistake-review" to "错题回顾",
        "big-question" to "大题整理",
        "tts" to "语音朗读",
        "search-content" to "搜索内容",
        "upload" to "上传资料",
        "books" to "我的书",
    ),
    HomeTab.TOOLBOX to listOf(
        // GUESS: the first commit holds no grid labels; 导出提示词 is the web export's own title
        // (PromptDialogs 27), the Word export's sheet says 导出为 Word 文档 (ComposableLambda2 kind 1).
        "export" to "Word 导出",
        "web-export" to "网页导出",
        "recharge" to "充值",
        "feedback" to "投诉举报",
        "profile" to "我的",
    ),
)

/** The home mode's title (the mode tabs, the title bar, the mode switch). */
fun modeLabel(mode: HomeTab): String = if (mode == HomeTab.STUDY) "学习" else "工具箱"

/**
 * The home screen: the privacy consent until it is given, then the mode switch and the current
 * mode's feature grid; with [keepPlaying], the background-playback prompt.
 */
@Composable
fun HomeTabContent(tabState: MutableState<HomeTab>, keepPlaying: Boolean) {
    val agreedState = remember {
        val privacy = AppContext.prefs("privacy_store").store
        mutableStateOf(privacy.getBoolean("agreed", false) && privacy.getString("agreed_version", "") == PRIVACY_VERSION)
    }
    if (!agreedState.value) {
        PrivacyAgreementDialog(agreedState)
        return
    }

    // The mode last chosen, as StateSetter kind 14 / StateUpdateAction kind 10 persist it.
    LaunchedEffect(Unit) {
        val stored = AppContext.prefs("app_mode").store.getString("current_mode", null)
        HomeTab.entries.firstOrNull { it.name == stored }?.let { tabState.value = it }
    }

    // The grid has no entry animation, so FeatureRouter sees it fully shown.
    val shown = remember { mutableStateOf(1f) }
    val booksState = remember { mutableStateOf(false) }
    val profileState = remember { mutableStateOf(false) }
    val rechargeState = remember { mutableStateOf(false) }
    val practiceState = remember { mutableStateOf(false) }
    val currentBook = remember { mutableStateOf<Any?>(ChapterStore.getCurrentBook(AppContext)) }
    val noBookState = remember { mutableStateOf(false) }
    val planState = remember { mutableStateOf<Any?>(null) }
    val ttsState = remember { mutableStateOf(false) }
    val exportState = remember { mutableStateOf(false) }
    val webExportState = remember { mutableStateOf(false) }
    val searchState = remember { mutableStateOf(false) }
    val mistakeState = remember { mutableStateOf(false) }
    val feedbackState = remember { mutableStateOf(false) }
    val loginState = remember { mutableStateOf(false) }
    val bigQuestionState = remember { mutableStateOf(false) }
    val uploadState = remember { mutableStateOf(false) }
    val pointsState = remember { mutableStateOf(Points.balance(AppContext)) }
    // Agreed: the crash reports saved earlier go to the server, and the balance is fetched every 20 s.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        pollPointsWhileRecognizing(agreedState as MutableState<Any>, pointsState as MutableState<Any>)
    }
    // A login, registration, logout or sync changes the books: the current book is read again when
    // the account panel closes and when the stores are swapped (CloudSync.refreshUi bumps Points.counter).
    val accountOpen = profileState.value || loginState.value
    LaunchedEffect(accountOpen, Points.counter.value) { currentBook.value = ChapterStore.getCurrentBook(AppContext) }
    val router = remember {
        FeatureRouter(
            shown, booksState, profileState, rechargeState, practiceState, currentBook, noBookState, planState,
            Action { ttsState.value = true; Unit }, exportState, webExportState, searchState, mistakeState,
            feedbackState, loginState, bigQuestionState, uploadState,
        )
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Signed in, the header pill shows the balance and opens the points shop.
        if (AuthUtils.hasToken(AppContext)) {
            OutlinedButton(
                onClick = { rechargeState.value = true },
                modifier = Modifier.align(Alignment.End),
                content = ButtonScope.content(HeaderPillContent(pointsState.value, MaterialTheme.colorScheme.primary.value.toLong())) as @Composable RowScope.() -> Unit,
            )
        }
        val mode = tabState.value
        TabRow(selectedTabIndex = mode.ordinal) {
            for (target in HomeTab.entries) {
                Tab(
                    selected = mode == target,
                    onClick = { StateSetter(tabState, 14).invoke(target) },
                    text = { Text(modeLabel(target)) },
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxWidth()) {
            items(homeFeatures.getValue(mode)) { (id, label) ->
                Card(
                    onClick = { router.invoke(FeatureItem(id)) },
                    modifier = Modifier.padding(6.dp).fillMaxWidth().height(72.dp),
                ) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(label)
                    }
                }
            }
        }
        // The study mode's widget and lock-screen card.
        if (mode == HomeTab.STUDY) WidgetCard()
    }

    // "我的书" opens the book shelf sheet; choosing a book makes it the current one, as does closing
    // the shelf after it made or deleted one.
    if (booksState.value) {
        BookScreensKt.BookPickerSheet(
            { booksState.value = false; currentBook.value = ChapterStore.getCurrentBook(AppContext) },
            { book: Any? -> currentBook.value = book; booksState.value = false },
            { currentBook.value = ChapterStore.getCurrentBook(AppContext) },
            { book: Any? -> currentBook.value = book },
            currentComposer, 0,
        )
    }

    // A feature that needs a book, tapped with none: "请先创建书本" (ValueSupplier 28, its text the
    // default kind); "去创建" (ButtonContent 12) opens the shelf.
    if (noBookState.value) {
        AlertDialog(
            onDismissRequest = { noBookState.value = false },
            confirmButton = { TextButton(onClick = { noBookState.value = false; booksState.value = true }, content = buttonLabel(12)) },
            dismissButton = { TextButton(onClick = { noBookState.value = false }, content = buttonLabel(13)) },
            title = { ValueSupplier(28).invoke(currentComposer, 0) },
            text = { ValueSupplier(-1).invoke(currentComposer, 0) },
        )
    }

    // "上传资料" (signed in, with a current book) opens the current chapter's pages and imports.
    if (uploadState.value) {
        UploadPanel(uploadState, currentBook, loginState, pointsState, rechargeState, planState)
    }

    // "学习计划" (with a current book) opens the book's plan page.
    (planState.value as? Book)?.let { book ->
        StudyPlanPanel(book, pointsState) { planState.value = null }
    }

    // "我的" and the login prompts open the account panel.
    if (profileState.value || loginState.value) {
        AccountPanel(profileState, loginState, currentBook, rechargeState, pointsState)
    }

    // "练习" (with a current book) opens the current chapter's quiz over its knowledge points; a
    // round of n questions costs ceil(n / 10) points, as the generators check.
    if (practiceState.value) {
        val book = currentBook.value as Book
        val chapter = ChapterStore.getCurrentChapter(AppContext, book.id)
        val chapterId = chapter?.id ?: ""
        val points = QuizStore.getKnowledgePoints(book.id, chapterId, AppContext)
        val count = minOf(20, points.size)
        QuizComposables.QuizSheet(
            book.id, chapterId, book.name, chapter?.name ?: "", QuizStore.getSubject(book.id, chapterId, AppContext), "",
            points, QuizStore.getKeywords(book.id, chapterId, AppContext), "", if (count == 0) 0 else (count + 9) / 10,
            // When every question is answered (onReview) the sheet shows the accuracy itself; the home
            // screen has nothing more to do.
            null, Action { rechargeState.value = true; Unit }, Action { Unit }, Action { practiceState.value = false; Unit },
            currentComposer, 0,
        )
    }

    // "Word 导出" (with a current book) exports its knowledge points to a Word document.
    if (exportState.value) {
        KnowledgeExportDialog(currentBook.value as Book) { exportState.value = false }
    }

    // "网页导出" (with a current book) shares its knowledge-point prompt as a .md file.
    if (webExportState.value) {
        PromptExportDialog(currentBook.value as BookItem) { webExportState.value = false }
    }

    // 工具箱's "投诉举报" opens the complaint dialog, as the account panel's row does.
    if (feedbackState.value) {
        ReportDialog { feedbackState.value = false }
    }

    // "搜索内容" searches the knowledge points and questions of every book.
    if (searchState.value) {
        ContentSearchDialog { searchState.value = false }
    }

    // "大题整理" (signed in) opens the current chapter's big questions.
    if (bigQuestionState.value) {
        BigQuestionSheet(bigQuestionState, currentBook, pointsState, rechargeState)
    }

    // "错题回顾" (with a current book) opens the confusable-points review.
    if (mistakeState.value) {
        MistakeReviewPanel(mistakeState, currentBook, pointsState)
    }

    // "语音朗读" (with a current book) opens the speech panel; playback started there opens the player
    // sheet, and while the sheet is closed a button leads back to it.
    val playerState = remember { mutableStateOf(false) }
    val ttsScope = rememberCoroutineScope()
    // A charge or refund there fetches the balance again for the pill.
    val onCharged = {
        ttsScope.launch {
            withContext(Dispatchers.IO) { Points.fetch(AppContext) }?.let { pointsState.value = it }
        }
        Unit
    }
    if (ttsState.value) {
        TtsPanel(pointsState.value, onCharged, { rechargeState.value = true }, { ttsState.value = false }) {
            ttsState.value = false
            playerState.value = true
        }
    }
    if (playerState.value) {
        PlayerSheet({ playerState.value = false }) { playerState.value = false; ttsState.value = true }
    } else if (TtsPlayer.currentItem != null) {
        BackToPlayerButton(TtsPlayer.isPlaying) { playerState.value = true }
    }

    // "充值" (the home grid, the points card) opens the points shop.
    if (rechargeState.value) {
        RechargeDialog(rechargeState, pointsState)
    }

    // The overlay a sheet puts into ContentSlot (StatusLabel: the chapter sheet) shows over the rest.
    @Suppress("UNCHECKED_CAST")
    (ContentSlot.current.value as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)

    val backgroundPrompt = remember { mutableStateOf(keepPlaying) }
    if (backgroundPrompt.value) {
        AlertDialog(
            onDismissRequest = { backgroundPrompt.value = false },
            confirmButton = {
                TextButton(onClick = { ResetAction(backgroundPrompt, 27).invoke() }, content = buttonLabel(14))
            },
            dismissButton = {
                TextButton(onClick = { SettingsUpdater(backgroundPrompt, 1).invoke() }, content = buttonLabel(15))
            },
            title = { PromptDialogs(0).invoke(currentComposer, 0) },
            text = { PromptDialogs(1).invoke(currentComposer, 0) },
        )
    }
}

/**
 * The account panel (LoginPanel) as ScreenContent draws it, with the home root's cells: the points
 * shown, the recharge flag, the current book, and the study-session cells that LoginSyncHandler
 * hands to prepareStudySession after a login (kept here until a study screen shares them).
 */
@Composable
private fun AccountPanel(
    profileState: MutableState<Boolean>,
    loginState: MutableState<Boolean>,
    currentBook: MutableState<Any?>,
    rechargeState: MutableState<Boolean>,
    pointsState: MutableState<Int>,
) {
    val scope = rememberCoroutineScope()
    val accent = MaterialTheme.colorScheme.primary
    // The legal page a privacy row opened (LoginPanel's onOpenLegal, StateSetter 19).
    val legalState = remember { mutableStateOf<Any?>(null) }
    val panel = remember {
        fun <T> cell(value: T): MutableState<T> = mutableStateOf(value)
        ScreenContent(
            accent.value.toLong(), Action { profileState.value = false; loginState.value = false; Unit },
            pointsState, cell(emptyList<Any>()), cell(emptyList<PendingFile>()), mutableListOf<Any>(),
            cell(""), cell(""), cell<Any?>(null), cell<Any?>(null), cell(emptyList<Any>()), cell(false), currentBook,
            cell<Any?>(null), scope, cell(""), cell(""), cell(0), null, cell<Any?>(null), legalState, rechargeState,
            cell(false), cell(false), cell(false), cell(false), cell(emptySet<Int>()), cell(false), cell(0f), cell(""),
            cell(""), cell(""), cell(""), cell(0), cell(0), cell(""), cell(""),
        )
    }
    panel.invoke(currentComposer, 0)
    (legalState.value as? PrivacyCenterTopic)?.let { LegalPage(it) { legalState.value = null } }
}

/**
 * The confusable-points review of the current book. GUESS: the lowered screen is not in the first
 * commit (nothing builds its BookAnalysisViewModel); this one holds the model for the book's
 * knowledge points (their fingerprint chained through MistakeReviewCache.hashInto), loads the
 * review's cloud copy when it opens (loadCachedResult), starts a run, leaves the queue, and lists
 * the confusable pairs with their reasons under the header ComposeCardLambda kind 1 draws, group by
 * group, each with its 易记 note or the button that makes it (LabeledButtonContent 13, generateNote).
 */
@Composable
private fun MistakeReviewPanel(mistakeState: MutableState<Boolean>, currentBook: MutableState<Any?>, pointsState: MutableState<Int>) {
    val scope = rememberCoroutineScope()
    val book = currentBook.value as Book
    val model = remember(book.id) {
        @Suppress("UNCHECKED_CAST")
        val points = ChapterStore.getChapters(AppContext, book.id).flatMap { QuizStore.getKnowledgePoints(book.id, it.id, AppContext) as List<String> }
        val fingerprint = LongBox().apply { value = -3750763034362895579L; points.forEach { MistakeReviewCache.hashInto(this, it) } }
        @Suppress("UNCHECKED_CAST")
        BookAnalysisViewModel(book.id, fingerprint.value.toULong().toString(16), book.name, points, scope,
            Action { launchSync(AppContext, scope, pointsState as MutableState<Boolean>) }, null)
    }
    LaunchedEffect(model) { model.loadCachedResult() }
    val status = model.status.collectAsState().value
    val items = model.points.collectAsState().value.orEmpty()
    val notes = model.notes.collectAsState().value
    // GUESS: the first commit holds no grouping; a group is the pairs that share their first term,
    // its anchor, and its note is kept under the anchor's normalized name (as the cloud copy's are).
    val groups = remember(items) {
        items.groupBy { AnchorKeys.normalize(it.termA.term) }.values.map { ReviewGroup(book.name, it[0].chapter, it[0].termA, it) }
    }
    Column(Modifier.overHome().padding(16.dp).verticalScroll(rememberScrollState())) {
        TextButton(onClick = { mistakeState.value = false }) { Text("返回") }
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) { ComposeCardLambda(groups, model.isShared.collectAsState().value).invoke(this, currentComposer, 0) }
        }
        model.message.collectAsState().value.takeIf { it.isNotBlank() }?.let { Text(it) }
        when (status) {
            MistakeReviewStatus.Queued -> {
                Text("排队中")
                TextButton(onClick = { scope.launch { model.checkQueuePosition() } }) { Text("取消排队") }
            }
            MistakeReviewStatus.Submitting, MistakeReviewStatus.Analyzing -> Text("整理中…")
            else -> TextButton(onClick = { scope.launch { model.startAnalysis(false) } }) { Text("开始整理") }
        }
        for (group in groups) {
            for (item in group.entries) {
                Text(item.termA.term + " ↔ " + item.termB.term, style = MaterialTheme.typography.titleSmall)
                Text(item.reason)
            }
            val key = AnchorKeys.normalize(group.anchor.term)
            notes[key]?.let { Text(it) } ?: androidx.compose.material3.Button(
                onClick = { scope.launch { model.generateNote(group, key).exceptionOrNull()?.let { model.setMessage(it.message ?: "") } } },
                content = ButtonScope.content(LabeledButtonContent(13)) as @Composable RowScope.() -> Unit,
            )
        }
    }
}

/**
 * The chapter's knowledge points and keywords; a tapped point opens its knowledge note. GUESS: the
 * lowered list is not in the first commit; the note is its QuestionInputHandler (a kept note from
 * NoteStore, else /api/v1/ai/knowledge-note through TextGenerator, 1 point), the chapter's keywords
 * being the list it picks the note's focus from. [version] changes when a run ends.
 */
@Composable
private fun KnowledgePointsSection(bookId: String, chapterId: String, pointsState: MutableState<Int>, version: Any?) {
    val scope = rememberCoroutineScope()
    // Bumped by a keyword marking (KeywordHighlighter mode 2), which rewrites the lines and keywords.
    val marks = remember { mutableStateOf(0) }
    val saves = remember { mutableStateOf(0) }
    @Suppress("UNCHECKED_CAST") val points = remember(chapterId, version, marks.value) { QuizStore.getKnowledgePoints(bookId, chapterId, AppContext) as List<String> }
    if (points.isEmpty()) return
    @Suppress("UNCHECKED_CAST") val keywords = remember(chapterId, version, marks.value) { QuizStore.getKeywords(bookId, chapterId, AppContext) as List<String> }
    val picked = remember(chapterId) { mutableStateOf(emptyList<String>()) }
    val selected = remember(chapterId) { mutableStateOf(-1) }
    val notes = remember(chapterId) { AnswerMap() }
    val loading = remember { mutableStateOf(false) }
    val note = remember(chapterId) { mutableStateOf<Any?>("") }
    val error = remember(chapterId) { mutableStateOf("") }
    val question = remember(chapterId) { mutableStateOf("") }
    Text("知识点（${points.size}）", style = MaterialTheme.typography.titleSmall)
    TextButton(onClick = { ActionLambdas(26).a() }) { Text("AI 生成内容") }
    Text("关键词：" + keywords.joinToString("、"))
    points.forEachIndexed { index, point ->
        TextButton(onClick = { selected.value = index; note.value = notes[index] ?: ""; error.value = "" }) { Text(point) }
        if (selected.value == index) {
            OutlinedTextField(question.value, { question.value = it }, label = { Text("想问的问题（可不填）") })
            TextButton(onClick = {
                QuestionInputHandler(ChunkPair(index, point), index, bookId, notes, scope, loading, keywords, selected, note, error,
                    { balance: Int -> pointsState.value = balance; Unit }).invoke(question.value)
            }) { Text(if (loading.value) "生成中…" else "生成笔记") }
            // Keywords picked here are marked 【】 in this point and kept as the chapter's keywords.
            for (keyword in keywords) {
                TextButton(onClick = { picked.value = if (keyword in picked.value) picked.value - keyword else picked.value + keyword }) {
                    Text((if (keyword in picked.value) "✓" else "") + keyword)
                }
            }
            TextButton(onClick = {
                KeywordHighlighter(points, keywords, bookId, chapterId, marks, saves).invoke(index, picked.value)
                picked.value = emptyList()
            }) { Text("标记关键词") }
            (note.value as String).takeIf { it.isNotBlank() }?.let { Text(it) }
            error.value.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** The points shop's options (RechargeOption: yuan, points, fen, id). GUESS: the first commit holds no list. */
private val rechargeOptions = listOf(RechargeOption(6, 60, 600, "p60"), RechargeOption(30, 330, 3000, "p330"), RechargeOption(60, 700, 6000, "p700"))

/**
 * The points shop. GUESS: the lowered page is not in the first commit; it holds what its parts
 * hand each other: an option's tap is StateUpdateAction2 kind 6 (test top-up, else the Alipay
 * payment), the option being paid for, the result text, and the new balance for the header.
 */
@Composable
private fun RechargeDialog(rechargeState: MutableState<Boolean>, pointsState: MutableState<Int>) {
    val scope = rememberCoroutineScope()
    val payingState = remember { mutableStateOf<String?>(null) }
    val messageState = remember { mutableStateOf<String?>("") }
    val onPoints = remember { { points: Any? -> pointsState.value = (points as Number).toInt() } }
    AlertDialog(
        onDismissRequest = { rechargeState.value = false },
        confirmButton = { TextButton(onClick = { rechargeState.value = false }) { Text("关闭") } },
        title = { Text("积分充值") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("当前积分 " + pointsState.value)
                for (option in rechargeOptions) {
                    OutlinedButton(
                        onClick = { StateUpdateAction2(onPoints, scope, payingState, messageState, option).invoke() },
                        enabled = payingState.value == null,
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("${option.points} 积分 · ¥${option.yuan}") }
                }
                messageState.value?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                Text(AlipayPayment.purchaseNotice, style = MaterialTheme.typography.bodySmall)
            }
        },
    )
}

/**
 * A panel drawn over the home as the account panel is: its background over the whole screen,
 * catching the taps its own rows don't take, so the home neither shows nor reacts through it.
 */
@Composable
fun Modifier.overHome(): Modifier =
    fillMaxSize().pointerInput(Unit) { detectTapGestures { } }.background(MaterialTheme.colorScheme.background)

/**
 * The current chapter's pages and imported files (NoteUtils' "添加笔记" section) as the upload
 * feature shows them: its add button opens the source sheet (camera, gallery, document); picked
 * images join the chapter's pages (PickResultHandler, at most 10), a picked document is imported
 * and split into chapters (FileLoadAction), a page opens in the image viewer.
 */
@Composable
private fun UploadPanel(
    uploadState: MutableState<Boolean>,
    currentBook: MutableState<Any?>,
    loginState: MutableState<Boolean>,
    pointsState: MutableState<Int>,
    rechargeState: MutableState<Boolean>,
    planState: MutableState<Any?>,
) {
    val scope = rememberCoroutineScope()
    val bookId = (currentBook.value as Book?)?.id ?: ""
    val chapterState = remember(bookId) { mutableStateOf<Any?>(ChapterStore.getCurrentChapter(AppContext, bookId)) }
    val chapterId = (chapterState.value as Chapter?)?.id ?: ""
    val pagesState = remember(bookId, chapterId) { mutableStateOf<Any?>(ChapterStore.getImages(bookId, chapterId, AppContext)) }
    val filesState = remember(bookId, chapterId) { mutableStateOf<Any?>(ChapterStore.getPendingFiles(bookId, chapterId, AppContext)) }
    val usedState = remember(bookId, chapterId) { mutableStateOf<Any?>(ChapterStore.getAnalyzedCount(bookId, chapterId, AppContext)) }
    val sheetState = remember { mutableStateOf<Any?>(false) }
    val viewerState = remember { mutableStateOf<String?>(null) }
    val loadingState = remember { mutableStateOf<Any?>(false) }
    val statusState = remember { mutableStateOf<Any?>("") }
    val detailState = remember { mutableStateOf<Any?>("") }
    val cells = remember { List(3) { mutableStateOf<Any?>(false) } }
    val lock = remember { java.util.concurrent.locks.ReentrantLock() }
    val inFlight = remember { mutableSetOf<String>() }
    // The current book's plan, if it has one (the analysis reports today's task against it).
    val plan = remember(bookId, planState.value) { loadPlan(bookId) }
    @Suppress("UNCHECKED_CAST") val pages = pagesState.value as List<String>
    val onPicked = { kind: Int -> PickResultHandler(plan, usedState, pagesState, currentBook, chapterState, cells[0], kind) }
    // The analysis run's states in the order the analyse button (AnalysisState) hands them to
    // prepareStudySession: pending files, running, file step running, login needed, the chapter's
    // pages, markers, scan flag, progress, file-step message, result message, error text,
    // chapter-step message, shown content (4), current book and chapter, cancelled flag, points,
    // points-short flag (opens the shop), queue position and wait, shown content (chapters,
    // analysed count, quiz, version); then whether a run was started and the cost confirmation.
    val run = remember(bookId, chapterId) {
        fun cell(value: Any?) = mutableStateOf(value)
        listOf(
            filesState, cell(false), cell(false), loginState, pagesState, cell(AuthUtils.loadMarkers()),
            cell(AppContext.prefs("quiz_settings").shared.getBoolean("markers_advanced", false)), cell(0f),
            cell(""), cell(""), cell(""), cell(""), cell(null), cell(null), cell(emptyList<Any>()), cell(false),
            currentBook, chapterState, cell(false), pointsState, rechargeState, cell(0), cell(0.0),
            cell(emptyList<Any>()), usedState, cell(null), cell(0), cell(false), cell(false),
        )
    }
    @Suppress("UNCHECKED_CAST") val files = filesState.value as List<PendingFile>
    val cost = analysisCost(pages, files)
    // A chapter split (章节结构识别) is charged when it ends: the balance is fetched again, so the
    // cost line shows the balance the analysis starts from.
    val splitting = files.count { it.chapterDetecting }
    LaunchedEffect(splitting) { withContext(Dispatchers.IO) { Points.fetch(AppContext) }?.let { pointsState.value = it } }
    val running = run[1].value == true
    // The analyse button: AnalysisState with the states above (asks to confirm a cost over 100 first).
    fun analyse(cost: Int) {
        val states = run.subList(0, 27).toTypedArray()
        AnalysisState(cost, run[28], run[27], pages, scope, states[0], states[1], states[2], states[3], states[4], states[5],
            states[6], states[7], states[8], states[9], states[10], states[11], states[12], states[13], states[14], states[15],
            states[16], states[17], states[18], states[19], states[20], states[21], states[22], states[23], states[24],
            states[25], states[26], plan as? PlanInput).a()
    }
    Column(Modifier.overHome().padding(16.dp).verticalScroll(rememberScrollState())) {
        TextButton(onClick = { uploadState.value = false }) { Text("返回") }
        Text((chapterState.value as Chapter?)?.name ?: "")
        Text(statusState.value as String)
        Text(detailState.value as String)
        if (running) LinearProgressIndicator(progress = { run[7].value as Float }, modifier = Modifier.fillMaxWidth())
        for (message in listOf(run[8], run[11], run[9], run[10])) {
            (message.value as? String)?.takeIf { it.isNotBlank() }?.let { Text(it) }
        }
        NoteUtils.noteInputSection(
            pages, pages.size < 10, files, run[6].value == true, run[5].value as Set<*>, false,
            false, false, currentBook.value != null && run[2].value != true, false, cost, pointsState.value, running,
            run[27].value == true,
            Action { sheetState.value = true; Unit }, { viewerState.value = it },
            { uri -> updateChapterList(pagesState, currentBook, AppContext, chapterState, pages - uri) },
            { file -> refreshChapters(uncheckedCast(filesState), uncheckedCast(currentBook), uncheckedCast(chapterState), uncheckedCast(ArrayList(files - file))) },
            // The marker chips toggle and save the marker kinds (StateSetter kind 18); 自动识别 toggles
            // and saves markers_advanced (SettingsUpdater kind 11), as the study page hands them.
            SettingsUpdater(run[6], 11), uncheckedCast(StateSetter(run[5])), Action { Unit },
            Action { analyse(cost) },
            currentComposer, 0,
        )
        KnowledgePointsSection(bookId, chapterId, pointsState, run[27].value)
    }
    // A big run (AnalysisState asks above 100 points) is confirmed first in the first commit's dialog
    // (ConfirmDialogs.analysisConfirm); confirming runs the button again without the threshold, and
    // "不再提示" stores big_cost_confirm_hidden, which AnalysisState reads.
    @Suppress("UNCHECKED_CAST") val confirmState = run[28] as MutableState<Any?>
    if (confirmState.value == true) {
        val hide = remember { mutableStateOf(false) }
        ConfirmDialogs.analysisConfirm(cost, hide.value, { checked: Any? -> hide.value = checked == true; Unit },
            Action {
                if (hide.value) AppContext.preferences("analysis_prompt").sharedPreferences.edit().putBoolean("big_cost_confirm_hidden", true).apply()
                confirmState.value = false
                analyse(0)
            },
            Action { confirmState.value = false; Unit })
    }
    if (sheetState.value == true) {
        NoteUtils.sourcePickerSheet(
            Action { sheetState.value = false; Unit },
            Action {
                sheetState.value = false
                AppHolder.c(arrayOf("android.permission.CAMERA")) { onPicked(0).invoke(it["android.permission.CAMERA"] == true) }
            },
            Action { sheetState.value = false; FilePicker.pickImage(onPicked(1)); Unit },
            FileLoadAction(
                sheetState, scope, currentBook, cells[1], loadingState, cells[2], loginState, pointsState, rechargeState,
                statusState, detailState, filesState, chapterState, lock, inFlight,
            ),
            importProcessedDocument(sheetState, scope, currentBook.value as BookItem, loadingState, statusState, detailState, chapterState),
            null, null, true, null, currentComposer, 0, 0x1e0,
        )
    }
    viewerState.value?.let { uri ->
        NoteUtils.imageViewer(uri, pages.indexOf(uri) + 1, pages.size, Action { viewerState.value = null; Unit }, currentComposer, 0)
    }
}

/** The consent asked before anything else; agreeing records it (SettingsUpdater kind 16), declining leaves. */
@Composable
private fun PrivacyAgreementDialog(agreedState: MutableState<Boolean>) {
    val activity = LocalContext.current as? Activity
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { SettingsUpdater(agreedState, 16).invoke() }) { Text("同意") }
        },
        dismissButton = {
            TextButton(onClick = { ActionLambdas(14).a() }, content = buttonLabel(0))
        },
        title = { Text("隐私政策与用户协议") },
        text = { Text("使用前请阅读《隐私政策》和《用户协议》。点击「同意」即表示你已阅读并同意。") },
    )
}

/** The home root's start-up block: TaskCoroutine's last kind, SessionManager.restoreOnce(false). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TtsStartupEffect(): suspend CoroutineScope.() -> Unit =
    TaskCoroutine(2, null, 20) as suspend CoroutineScope.() -> Unit

/** FeatureRouter's flag setters (the "no book yet" and "open profile" flags). */
fun setSelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setAnswerFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** StateTask's flag setters and reader (the same state writes under the names it calls). */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun assignFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun storeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@JvmName("readFlag")
fun readStateFlag(state: MutableState<Boolean>): Boolean = readFlag(state)

/** ButtonContent's label [kind] as a TextButton's content, through the app's button-scope adapter. */
@Suppress("UNCHECKED_CAST")
private fun buttonLabel(kind: Int): @Composable RowScope.() -> Unit =
    ButtonScope.content(ButtonContent(kind)) as @Composable RowScope.() -> Unit
