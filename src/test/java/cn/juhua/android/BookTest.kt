package cn.juhua.android

import androidx.compose.runtime.mutableStateOf
import app.core.Action
import app.core.AppContext
import app.core.BookDeleteTask
import app.core.ChapterStore
import app.core.UserDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The book jobs, through the book shelf sheet ("我的书"). */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    @After
    fun close() = Screen.closeAll()

    private fun shelf(): Screen = Screen().apply {
        tap("同意")
        tap("我的书")
    }

    /** B1: a new book gets its first chapter and a card on the shelf; a second book of the same name is refused. */
    @Test
    fun createBookRefusesDuplicateName() {
        val screen = shelf()
        screen.type("1", "高数")
        screen.tap("创建")
        assertEquals("已创建《高数》，可在下方 plan 制定计划", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.text(), screen.text().contains("教材 · 共 1 章"))
        assertEquals(listOf("第一章"), ChapterStore.getChapters(AppContext, ChapterStore.getCurrentBookId(AppContext)).map { it.name })
        screen.tap("+")
        screen.type("1", "高数")
        screen.tap("创建")
        assertEquals("已有同名书本，请换一个名字", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ChapterStore.getBooks(AppContext).size)
    }

    /** B2: the book's chapter sheet (its icon button on the shelf) creates and renames chapters. */
    @Test
    fun chapterSheetCreatesAndRenames() {
        val screen = shelf()
        screen.type("1", "高数")
        screen.tap("创建")
        screen.tap("[button 1]")
        screen.tap("新建章节")
        screen.type("1", "第二章")
        screen.tap("创建", last = true)
        assertTrue(screen.text(), screen.text().contains("共 2 章"))
        screen.tap("⋮")
        screen.tap("重命名")
        screen.type("1", "绪论")
        screen.tap("确定", last = true)
        val book = ChapterStore.getCurrentBookId(AppContext)
        assertEquals(listOf("绪论", "第二章"), ChapterStore.getChapters(AppContext, book).map { it.name })
    }

    /**
     * B6: deleting a book (the shelf's delete dialog runs BookDeleteTask with its cells) removes it,
     * its chapters and its plan, and the shelf's cells follow.
     */
    @Test
    fun deleteBookRemovesItsData() {
        val screen = shelf()
        screen.type("1", "高数")
        screen.tap("创建")
        val book = ChapterStore.getBooks(AppContext).single()
        val books = mutableStateOf<Any?>(ChapterStore.getBooks(AppContext))
        val current = mutableStateOf<Any?>(book.id)
        val version = mutableStateOf<Any?>(0)
        val empty = mutableStateOf<Any?>(false)
        var closed = false
        BookDeleteTask("高数", book, Action { closed = true; Unit }, books, current, version, mutableStateOf(book.id), mutableStateOf(book), empty).a()
        screen.settle()
        assertEquals("已删除《高数》", ShadowToast.getTextOfLatestToast())
        assertTrue(ChapterStore.getBooks(AppContext).isEmpty() && (books.value as List<*>).isEmpty())
        assertFalse(UserDataStore.userPrefs(AppContext, "book_store").all.containsKey(ChapterStore.chaptersKey(book.id)))
        assertEquals(true, empty.value)
        assertEquals(1, version.value)
        assertTrue(closed)
    }
}
