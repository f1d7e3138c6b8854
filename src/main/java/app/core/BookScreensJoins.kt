package app.core

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/*
 * The R8 lambda classes of BookScreensKt (whose bodies the first commit lacks), written from their
 * call sites, plus the app names the screens call. Labels not shown by the code are marked GUESS.
 */

@Suppress("UNCHECKED_CAST")
private fun content(body: @Composable () -> Unit): Function2<Composer, Int, Any?> = body as Function2<Composer, Int, Any?>

private fun restartFlags(changed: Int): Int = ac.Y(changed or 1)

/** A chapter id from an id or a Chapter (the sheet's callbacks are not shown passing either). */
private fun chapterId(value: Any?): String = if (value is Chapter) value.id else value as String

private fun bump(version: MutableState<Any?>) {
    version.value = ((version.value as Number).toInt() + 1)
}

// ---- restart lambdas: rerun the composable with the caller's $changed ----

class up(private val book: Book?, private val chapter: Chapter?, private val accent: Long,
         private val onClick: Function0<*>, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        BookScreensKt.BookCard(book, chapter, accent, onClick, composer, restartFlags(changed))
}

class rp(private val book: Book?, private val chapter: Chapter?, private val chapters: List<*>, private val accent: Long,
         private val onOpenBooks: Function0<*>, private val onSelectChapter: Function1<*, *>,
         private val onAddChapter: Function0<*>, private val onSelectBook: Function1<*, *>?, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = BookScreensKt.BookSection(book, chapter, chapters, accent,
        onOpenBooks, onSelectChapter, onAddChapter, onSelectBook, composer, restartFlags(changed))
}

class vp(private val book: Book, private val isCurrent: Boolean, private val chapterCount: Int,
         private val onOpenChapter: Function0<*>, private val onClick: Function0<*>, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = BookScreensKt.BookListItem(book, isCurrent, chapterCount,
        onOpenChapter, onClick, composer, restartFlags(changed))
}

class np(private val onDismiss: Function0<*>, private val onBookSelected: Function1<*, *>, private val onAdd: Function0<*>?,
         private val onSelectBook: Function1<*, *>?, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = BookScreensKt.BookPickerSheet(onDismiss, onBookSelected,
        onAdd, onSelectBook, composer, restartFlags(changed))
}

class qp(private val chapters: List<*>, private val selectedId: String, private val accent: Long,
         private val onSelect: Function1<*, *>, private val onAdd: Function0<*>, private val onLongPress: Function1<*, *>?,
         private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = BookScreensKt.ChapterList(chapters, selectedId, accent,
        onSelect, onAdd, onLongPress, composer, restartFlags(changed))
}

class `in`(private val bookName: String, private val onDismiss: Function0<*>, private val onCreate: Function2<*, *, *>,
           private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        BookScreensKt.CreateChapterDialog(bookName, onDismiss, onCreate, composer, restartFlags(changed))
}

class tp(private val open: Boolean, private val onOpenChange: Function1<*, *>, private val revealWidth: Float,
         private val background: i60, private val content: i60, private val changed: Int, private val default: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = BookScreensKt.SwipeRevealItem(open, onOpenChange, revealWidth,
        background, content, composer, restartFlags(changed), default)
}

/**
 * tj(changed, 5, onClick) / tj(changed, 7, onClick): the restarts of DeleteButton / ResetKeywordsButton.
 * tj(6, onDismiss): CreateChapterDialog's dismiss button, "取消" (GUESS: the label).
 */
class tj(private val changed: Int, private val kind: Int, private val onClick: Function0<*>) : Function2<Composer, Int, Unit> {
    constructor(kind: Int, onClick: Function0<*>) : this(0, kind, onClick)

    private val cancel = content { TextButton(onClick = { onClick.invoke() }) { Text("取消") } }

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            5 -> BookScreensKt.DeleteButton(onClick, composer, restartFlags(changed))
            7 -> BookScreensKt.ResetKeywordsButton(onClick, composer, restartFlags(changed))
            else -> cancel.invoke(composer, force)
        }
    }
}

// ---- callbacks ----

/** vm(holder, 10): show the new-book form (holder = the empty flag); vm(holder, 11..15): clear the holder (close). */
class vm(private val holder: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any {
        if (kind == 10) holder.value = true else holder.value = null
        return Unit
    }
}

/**
 * The sheet's back (kind 0, holders empty flag then books) and the form's cancel (kind 1, books then
 * empty flag): with books to go back to, the form closes to the list; otherwise the sheet is dismissed.
 */
class kp(private val onDismiss: Function0<*>, first: MutableState<Any?>, second: MutableState<Any?>, kind: Int) : Action {
    private val emptyState = if (kind == 0) first else second
    private val booksState = if (kind == 0) second else first

    override fun a(): Any {
        if ((emptyState.value as Boolean) && !(booksState.value as List<*>).isEmpty()) {
            emptyState.value = false
        } else {
            onDismiss.invoke()
        }
        return Unit
    }
}

/** op(type, holder, 0|1): the type row and its radio button both choose type. */
class op(private val type: BookType, private val holder: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any {
        holder.value = type
        return Unit
    }
}

/** kn(holder, 6|7): a text field's onValueChange; kn(holder, 5): onOpenMenu(chapter), opening the chapter actions. */
class kn(private val holder: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        holder.value = value
    }
}

/** ko(bookId, 6): the study-plan reader, PlanSelector kind 6 (parses "plan_" + bookId). */
class ko(private val key: String, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(prefs: Any?): Any? = PlanSelector(key, kind).invoke(prefs)
}

/** PlanCardClick(book, 3, onSelectBook): the plan card's click hands the selected book on. */
class PlanCardClick(private val book: Book?, private val kind: Int, private val onSelectBook: Function1<Any?, *>?) : Action {
    override fun a(): Any {
        if (book != null) onSelectBook?.invoke(book)
        return Unit
    }
}

/** ChapterChoice(book, version, opened): choosing a chapter in the detail sheet makes book and chapter current, then closes the sheet. */
class ChapterChoice(private val book: Book, private val version: MutableState<Any?>, private val opened: MutableState<Any?>) :
    Function1<Any?, Unit> {
    override fun invoke(chapter: Any?) {
        val context = AppContext
        ChapterStore.saveCurrentBook(context, book.id)
        ChapterStore.saveCurrentChapter(book.id, (chapter as Chapter).id, context)
        bump(version)
        opened.value = null
    }
}

/** ChapterChipClick(onLongPress, chapter, 0) / ChapterChipClick(onSelect, chapter, 1): a chapter chip's long click / click hands its chapter on. */
class ChapterChipClick(private val callback: Function1<Any?, *>, private val chapter: Chapter, private val kind: Int) : Action {
    override fun a(): Any {
        callback.invoke(chapter)
        return Unit
    }
}

/** ep(book, target, 0): "add chapter" opens the create dialog for book. */
class ep(private val book: Book, private val target: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any {
        target.value = book
        return Unit
    }
}

/**
 * fp(item, swiped, 2): onOpenChange(open) keeps the open row's book id (one row open at a time).
 * fp(book, version, 0): onReorder(chapters) saves the new order. fp(book, version, 1): onBatchDelete(ids)
 * removes those chapters.
 */
class fp(private val book: Book, private val holder: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val context = AppContext
        when (kind) {
            2 -> {
                if (arg as Boolean) holder.value = book.id
                else if (holder.value == book.id) holder.value = null
            }
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ChapterStore.saveChapters(context, book.id, arg as List<Chapter>)
                bump(holder)
            }
            else -> {
                for (id in arg as Iterable<*>) ChapterStore.removeChapter(book.id, chapterId(id), context)
                bump(holder)
            }
        }
    }
}

/** ip(book, chapter, version, actions, 0): detach the chapter from its parent; kind 1: delete it. Both close the dialog. */
class ip(private val book: Book?, private val chapter: Chapter, private val version: MutableState<Any?>,
         private val actions: MutableState<Any?>, private val kind: Int) : Action {
    override fun a(): Any {
        if (book != null) {
            if (kind == 0) ChapterStore.numberDuplicateTitles(book.id, chapter.id)
            else ChapterStore.removeChapter(book.id, chapter.id, AppContext)
            bump(version)
        }
        actions.value = null
        return Unit
    }
}

/** jp(book, chapter, version, renaming): confirming a new chapter name. */
class jp(private val book: Book?, private val chapter: Chapter, private val version: MutableState<Any?>,
         private val renaming: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(name: Any?) {
        if (book != null) {
            ChapterStore.renameChapter(AppContext, book.id, chapter.id, name as String)
            bump(version)
        }
        renaming.value = null
    }
}

/** ao(name, type, source, books, currentId, empty): create a book from the form and make it current. */
/** ao: the create-book sheet's confirm, BookCreator's kind 2 (the same six cells, in its order). */
class ao(name: MutableState<Any?>, type: MutableState<Any?>, firstChapter: MutableState<Any?>,
         books: MutableState<Any?>, currentId: MutableState<Any?>, empty: MutableState<Any?>) :
    Action by BookCreator(name, type, firstChapter, books, currentId, empty)

// ---- content lambdas ----

/** xn(item, 1, pendingDelete): the swipe background, a delete button that asks to delete item. */
class xn(private val item: Book, private val kind: Int, private val pendingDelete: MutableState<Any?>) :
    Function2<Composer, Int, Any?> {
    private val onDelete = object : Action {
        override fun a(): Any {
            pendingDelete.value = item
            return Unit
        }
    }

    override fun invoke(composer: Composer, changed: Int): Any? {
        BookScreensKt.DeleteButton(onDelete, composer, 0)
        return Unit
    }
}

/** un(2, pendingDelete, false): the delete dialog's dismiss button, "取消" (GUESS: the label). */
class un(private val kind: Int, private val holder: MutableState<Any?>, private val flag: Boolean) : Function2<Composer, Int, Any?> {
    private val body = content { TextButton(onClick = { holder.value = null }) { Text("取消") } }

    override fun invoke(composer: Composer, changed: Int): Any? = body.invoke(composer, changed)
}

/**
 * cp(item, isCurrent, opened, onBookSelected, version, swiped): a swipe row's content, the book's list
 * item. The data version is passed as chapterCount, so a new version re-reads the count and plan.
 */
class cp(private val item: Book, private val isCurrent: Boolean, private val opened: MutableState<Any?>,
         private val onBookSelected: Function1<Any?, *>, private val version: MutableState<Any?>,
         private val swiped: MutableState<Any?>) : Function2<Composer, Int, Any?> {
    private val onOpenChapter = object : Action {
        override fun a(): Any {
            opened.value = item
            return Unit
        }
    }
    private val onClick = object : Action {
        override fun a(): Any {
            if (swiped.value != null) swiped.value = null else onBookSelected.invoke(item)
            return Unit
        }
    }

    override fun invoke(composer: Composer, changed: Int): Any? {
        BookScreensKt.BookListItem(item, isCurrent, BookScreensKt.dataVersion(version), onOpenChapter, onClick, composer, 0)
        return Unit
    }
}

/**
 * mp(name, book, onAdd, books, currentId, empty, version, swiped, pendingDelete): the delete dialog's
 * confirm button, "删除": removes the book and its notes, picks another current book, and tells the
 * caller through onAdd (GUESS: that onAdd is the caller's "books changed" hook).
 */
/** mp: the delete dialog's confirm button, "删除", which runs BookDeleteTask with the sheet's cells. */
class mp(private val name: String, private val book: Book, private val onAdd: Function0<*>?,
         private val books: MutableState<Any?>, private val currentId: MutableState<Any?>,
         private val empty: MutableState<Any?>, private val version: MutableState<Any?>,
         private val swiped: MutableState<Any?>, private val pendingDelete: MutableState<Any?>) :
    Function2<Composer, Int, Any?> {
    private val body = content { TextButton(onClick = { delete() }) { Text("删除") } }

    private fun delete() {
        BookDeleteTask(name, book, Action { onAdd?.invoke() ?: Unit }, books, currentId, version, swiped, pendingDelete, empty).a()
    }

    override fun invoke(composer: Composer, changed: Int): Any? = body.invoke(composer, changed)
}

// ---- drawing, offset, gestures and the swipe animation ----

/**
 * gp(1, accent, isCurrent): a book item's 4px accent stripe at the left edge when current;
 * gp(0, accent, selected): a chapter chip's fill, the accent when selected (GUESS: the stripe width and
 * the unselected chip fill, a faint accent).
 */
class gp(private val kind: Int, private val color: Long, private val flag: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val accent = Color(color.toULong())
        if (kind == 1) {
            if (flag) scope.drawRect(accent, Offset.Zero, Size(4f * scope.density, scope.size.height))
        } else {
            scope.drawRect(if (flag) accent else accent.copy(alpha = 0.08f))
        }
    }
}

/** SwipeOffsetShift(offset, 0): the content's x offset follows the swipe offset. */
class SwipeOffsetShift(private val offset: SwipeOffset, private val kind: Int) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset = IntOffset(offset.d().roundToInt(), 0)
}

/**
 * SwipeDragHandler(offset, revealPx, onOpenChange, scope): dragging left moves the row between 0 and -revealPx; on
 * release it reports open when dragged past half the reveal width.
 */
class SwipeDragHandler(private val offset: SwipeOffset, private val revealPx: Float, private val onOpenChange: Function1<Any?, *>,
         private val scope: CoroutineScope) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = { onOpenChange.invoke(offset.d() < -revealPx / 2) },
            onDragCancel = { onOpenChange.invoke(offset.d() < -revealPx / 2) },
        ) { change, dragAmount ->
            change.consume()
            scope.launch { offset.anim.snapTo((offset.d() + dragAmount).coerceIn(-revealPx, 0f)) }
        }
    }
}

/** SwipeRevealEffect(offset, open, revealPx, null, 0): the LaunchedEffect that animates the row open (-revealPx) or closed (0). */
class SwipeRevealEffect(private val offset: SwipeOffset, private val open: Boolean, private val revealPx: Float, completion: Any?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        offset.anim.animateTo(if (open) -revealPx else 0f, tween(200))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}

// ---- app names ----

/** The books key of the sheet: login state, user name and the theme index, compared by value. */
data class HintHolder(val loggedIn: Any?, val label: String?, val current: Int)

/** The widget/login state under the name the sheet reads: snapshot() = logged in, label = user name. */
object AppStateHolder {
    @JvmField val label: MutableState<Any?> = QuizWidgetState.username as MutableState<Any?>

    @JvmStatic fun snapshot(): Any = QuizWidgetState.isLoggedIn()
}

/** The study plan stats (a plan's per-chapter pages and completed pages), see StudyApi.getStats. */
class PlanStats(@JvmField val progress: PlanProgress)

/** Cached reads of a prefs store: load(store, key, reader) = PrefsCache.getOrCompute with reader(prefs). */
object StudyPlanHolder {
    @JvmStatic fun load(store: String, key: String, reader: Function1<Any?, Any?>): Any? =
        PrefsCache.getOrCompute(store, key) { reader.invoke(UserDataStore.userPrefs(AppContext, store)) }
}
