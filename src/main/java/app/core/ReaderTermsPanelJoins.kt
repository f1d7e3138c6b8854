package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Joins of ReaderTermsPanel (the lowered BoxWithConstraints body of the home tab): the real
// Compose calls it reaches under app names, and the app lambdas / composables it calls whose
// bodies the first commit lacks (each GUESS-marked, written from the call site alone).

/** Compose layout calls ReaderTermsPanel reaches under the name LayoutKit. */
object LayoutKit {
    /** BoxWithConstraintsScope.maxWidth in dp (the real getter has an inline-class mangled name). */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** Modifier.verticalScroll(state, enabled), see Scrolling. */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        Scrolling.verticalScroll(modifier, state, enabled)

    /** rememberScrollState() with its default initial 0, in the caller's composer, see Scrolling. */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = Scrolling.rememberScrollState(composer)

    /** The tips dialog. GUESS: title/text; closing runs onDismiss. */
    @Composable @JvmStatic fun tipsDialog(onDismiss: Action) = plainDialog("使用提示", null, onDismiss)
}

/** TextUnit under the name Units: sp(n) is n.sp as its packed long (TextUnits.sp). */
object Units {
    @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value)
}

/** Kotlin's radix check under the name Radix (its checkRadix is internal; toString(radix) runs it). */
object Radix {
    @JvmStatic fun check(radix: Int): Int {
        0L.toString(radix)
        return radix
    }
}

/** Long.toString(radix) under the name Numbers. */
object Numbers {
    @JvmStatic fun toRadixString(radix: Int, value: Long): String = value.toString(radix)
}

/**
 * HorizontalPager(state, modifier, pageContent) with every other parameter at its default; the
 * lowered call passes the default mask (16380) and nulls for the defaulted slots.
 */
object StudyContent {
    @JvmStatic
    fun render(pageSpacing: Float, beyondViewportPageCount: Int, mask: Int, key: Any?, nested: Any?, content: Any,
               composer: Composer, state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?,
               verticalAlignment: Any?, flingBehavior: Any?, snapPosition: Any?, reverseLayout: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val pageContent = content as @Composable PagerScope.(Int) -> Unit
        runComposable(composer) { HorizontalPager(state = state, modifier = modifier, pageContent = pageContent) }
    }
}

/** The slider's drag-end work: scrolls the pager to page 0 or 1 (ThresholdLaunchTask). */
class LaunchWork(private val target: PagerState, private val page: Int, continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.animateScrollToPage(page)
    }
}

/** The slider's drag callback (kind 11): the drag delta scrolls the pager directly. GUESS: sign. */
class ConfigSetter(private val kind: Int, private val state: PagerState) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        state.dispatchRawDelta(-delta)
    }
}

/** The reader slider: QuizComposables.SliderBar under the name SliderBar.slider. */
object SliderBar {
    @JvmStatic
    fun slider(value: Float, onSelect: Function1<*, *>, onDrag: Function1<*, *>?, onDragEnd: Action?, composer: Composer, changed: Int) =
        QuizComposables.SliderBar(value, onSelect, onDrag, onDragEnd, composer, changed)
}

/** The page content of the study pager. GUESS: the first commit holds no body for it; draws an empty page. */
class StudyBody(vararg val captured: Any?) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        runComposable(composer) { Box(Modifier.fillMaxSize()) }
    }
}

/** The toolbox column's content. GUESS: the first commit holds no body for it; draws nothing. */
class ToolboxContent(vararg val captured: Any?) : (Composer) -> Unit {
    override fun invoke(composer: Composer) {}
}

/** The terms dialog's page action (kind 2). GUESS: moves to the next page. */
class PageCallback(private val scope: CoroutineScope, private val pageState: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any {
        pageState.value = ((pageState.value as? Number)?.toInt() ?: 0) + 1
        return Unit
    }
}

/** The terms dialog's close action. GUESS: hides the dialog and goes back to page 0. */
class CloseCallback(private val shown: MutableState<Any?>, private val scope: CoroutineScope, private val pageState: MutableState<Any?>) : Action {
    override fun a(): Any {
        shown.value = false
        pageState.value = 0
        return Unit
    }
}

/** Loads the imported labels of one chapter's terms. GUESS: a JSON object term -> label stored at the key. */
class ImportedTermsLoader(private val bookId: String, private val chapterId: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val text = Prefs.get(AppContext.instance, "imported_terms").getString("term_" + bookId + "_" + chapterId, null) ?: return null
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return null
        return json.keys().asSequence().associateWith { json.optString(it) }
    }
}

/** The mode palette: the background of the given mode. GUESS: white surface. */
object ThemeProvider {
    @JvmStatic fun colorsFor(mode: Scope): ThemeColors = ThemeColors(b40.c)
}

/** The reader's background and dialogs. GUESS: labels; each dialog closes through its action. */
object ReaderUi {
    @Composable @JvmStatic
    fun glowBackground(color: Long, modifier: Modifier? = null) {
        Box((modifier ?: Modifier).fillMaxSize().background(Color(color.toULong())))
    }

    @Composable @JvmStatic fun exportDialog(book: Book, onDismiss: Action) = plainDialog("导出", book.title, onDismiss)

    @Composable @JvmStatic fun reviewDialog(book: Book, onDismiss: Action) = plainDialog("复习", book.title, onDismiss)

    @Composable @JvmStatic fun noticeDialog(onDismiss: Action) = plainDialog("通知", null, onDismiss)
}

/** The reading prompt. GUESS: title/text; closing runs onDismiss. */
object ReadingPrompt {
    @Composable @JvmStatic
    fun show(remember: Boolean, onDismiss: Action) = plainDialog("开启阅读", null, onDismiss)
}

/** The help dialog. GUESS: title; closing runs onDismiss. */
object HelpDialog {
    @Composable @JvmStatic fun show(onDismiss: Action) = plainDialog("帮助", null, onDismiss)
}

/** The study header. GUESS: book and chapter titles; a tap on them opens the chapter sheet. */
object BookScreens {
    @Composable @JvmStatic
    fun bookHeader(book: Book?, chapter: Chapter?, chapters: List<*>?, containerColor: Long, onScroll: Action,
                   onChapterSelect: Function1<*, *>, onSheet: Action, onDialog: Function1<*, *>) {
        Column(Modifier.clickable { onSheet.invoke() }) {
            Text(book?.title ?: "", fontSize = 20.sp)
            Text(chapter?.title ?: "", fontSize = 14.sp)
        }
    }
}

/** The terms dialog and its text cleaning. GUESS: labels and layout. */
object TermsUi {
    /** GUESS: drops the label before a full-width or ASCII colon. */
    @JvmStatic fun clean(term: String): String = term.substringAfter('\uff1a').substringAfter(':')

    @JvmStatic
    fun dialog(bookId: String?, contentHash: String?, bookTitle: String?, chapterCount: Int, columnCount: Int, terms: List<*>,
               page: Int, onPage: Action, onClose: Action, totalLength: Int, pairs: List<*>, noImported: Boolean,
               composer: Composer, changed: Int) {
        runComposable(composer) { termsDialog(bookTitle, chapterCount, terms, onPage, onClose, totalLength) }
    }

    @Composable
    private fun termsDialog(bookTitle: String?, chapterCount: Int, terms: List<*>, onPage: Action, onClose: Action, totalLength: Int) {
        AlertDialog(
            onDismissRequest = { onClose.invoke() },
            confirmButton = { TextButton(onClick = { onPage.invoke() }) { Text("下一页") } },
            dismissButton = { TextButton(onClick = { onClose.invoke() }) { Text("关闭") } },
            title = { Text(bookTitle ?: "") },
            text = { Text("$chapterCount 章 · ${terms.size} 个术语 · $totalLength 字") },
        )
    }
}

@Composable
private fun plainDialog(title: String, text: String?, onDismiss: Action) {
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("关闭") } },
        title = { Text(title) },
        text = if (text != null) ({ Text(text) }) else null,
    )
}

/** kotlin.Triple read through public fields, under the name ChapterTerms (see LabelTerms). */
class ChapterTerms(first: Any?, second: Any?, third: Any?) : LabelTerms(first, second, third)

/** The FNV-1a hash of the terms dialog: same mix as MistakeReviewCache.hashInto. */
object TermsHasher {
    @JvmField val cache = LinkedHashMap<Any?, Any?>()

    @JvmStatic fun update(hash: HashState, text: String) {
        val cell = LongBox()
        cell.value = hash.value
        MistakeReviewCache.hashInto(cell, text)
        hash.value = cell.value
    }
}
