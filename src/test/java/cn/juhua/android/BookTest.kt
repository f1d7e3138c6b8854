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
import android.graphics.Bitmap
import android.graphics.Color
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The book jobs, through the book shelf sheet ("我的书"). */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    @After
    fun close() = Screen.closeAll()

    private fun shelf(): Screen = Screen().apply {
        tap("同意")
        tap("我的书")
    }

    /** A new book gets its first chapter and a card on the shelf; a second book of the same name is refused. */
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

    /** Signing in replaces the signed-out books: the home reads the current book again, so 上传资料 meets the new account's (none). */
    @Test
    fun signingInReadsTheCurrentBookAgain() {
        val screen = shelf()
        screen.type("1", "概率论")
        screen.tap("创建")
        screen.tap("‹")
        Backend.accounts
        screen.tap("上传资料")
        screen.register("dan4", "Passw0rd9")
        screen.tap("上传资料")
        assertTrue(screen.text(), screen.text().contains("请先创建书本"))
    }

    /** A feature that needs a book, tapped with none, shows the no-book dialog; 去创建 opens the shelf. */
    @Test
    fun featureWithoutBookAsksForOne() {
        val screen = Screen().apply { tap("同意") }
        screen.tap("练习")
        assertTrue(screen.text(), screen.text().contains("笔记按书分别保存，请先创建一本书再添加笔记。"))
        screen.tap("去创建")
        assertFalse(screen.text(), screen.text().contains("请先创建书本"))
        screen.type("1", "高数")
        screen.tap("创建")
        assertEquals("高数", ChapterStore.getCurrentBook(AppContext)?.name)
    }

    /** The book's chapter sheet (its icon button on the shelf) creates, renames, merges, reorders (drag) and deletes a signed-in user's chapters. */
    @Test
    fun chapterSheetCreatesRenamesMergesAndDeletes() {
        val screen = Screen.signedInWithBook("jon12")
        screen.tap("我的书")
        screen.tap("[button 1]")
        for (name in listOf("第二章", "第三章", "第四章")) {
            screen.tap("新建章节")
            screen.type("1", name)
            screen.tap("创建", last = true)
        }
        assertTrue(screen.text(), screen.text().contains("共 4 章"))
        screen.press("第一章")
        screen.tap("重命名")
        screen.type("1", "绪论")
        screen.tap("确定", last = true)
        val book = ChapterStore.getCurrentBookId(AppContext)
        val mergedIds = ChapterStore.getChapters(AppContext, book).filter { it.name == "第二章" || it.name == "第三章" }.map { it.id }
        screen.tap("合并")
        screen.tap("第二章")
        screen.tap("第三章")
        screen.tap("合并所选")
        screen.type("1", "第二三章")
        screen.tap("确定", last = true)
        assertEquals(listOf("绪论", "第二三章", "第四章"), ChapterStore.getChapters(AppContext, book).map { it.name })
        // The merged chapters are deleted, not marked done in the plan.
        assertTrue(UserDataStore.userPrefs(AppContext, "study_plan").getStringSet("study_plan_done_chapters").orEmpty().intersect(mergedIds).isEmpty())
        screen.drag("绪论", 2)
        assertEquals(listOf("第二三章", "第四章", "绪论"), ChapterStore.getChapters(AppContext, book).map { it.name })
        screen.press("绪论")
        screen.tap("删除")
        assertEquals(listOf("第二三章", "第四章"), ChapterStore.getChapters(AppContext, book).map { it.name })
        // A book whose last chapter is deleted still opens its upload panel once the screen is made again.
        screen.press("第二三章")
        screen.tap("删除")
        screen.press("第四章")
        screen.tap("删除")
        screen.controller.recreate()
        screen.settle()
        screen.tap("上传资料")
        assertTrue(screen.text(), screen.text().contains("分析"))
    }

    /**
     * Deleting a book (the shelf's delete dialog runs BookDeleteTask with its cells) removes it,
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

    private fun image(name: String, color: Int): File = File.createTempFile(name, ".png").apply {
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Images picked from the gallery and a photo taken become the current chapter's pages; a page opens in the viewer. */
    @Test
    fun pickedImagesJoinTheChapter() {
        val screen = Screen.signedInWithBook("erin5")
        screen.tap("上传资料")
        screen.tap("添加")
        screen.tap("从相册选择")
        screen.answer(image("page1", Color.RED), image("page2", Color.BLUE))
        org.robolectric.Shadows.shadowOf(screen.activity).grantPermissions("android.permission.CAMERA")
        screen.tap("添加")
        screen.tap("拍照")
        screen.answer(image("photo", Color.GREEN))
        val book = ChapterStore.getCurrentBookId(AppContext)
        val pages = ChapterStore.getImages(book, ChapterStore.getCurrentChapterId(AppContext, book), AppContext)
        assertEquals(3, pages.size)
        assertTrue(pages.all { File(it).length() > 0 })
        screen.tap("第 2 页")
        assertTrue(screen.text(), screen.text().contains("2 / 3"))
    }

    /** A picked .txt with chapter headings is imported and split into its chapters. */
    @Test
    fun importedTextIsSplitIntoChapters() {
        val screen = Screen.signedInWithBook("fay66")
        screen.tap("上传资料")
        val text = File.createTempFile("notes", ".txt").apply {
            writeText("第一章 函数\n函数描述两个量之间的对应关系。\n定义域是自变量的取值范围。\n第二章 极限\n极限描述变量无限接近某个值的趋势。\n")
        }
        val file = screen.importFile(text).single()
        assertTrue(screen.text(), screen.text().contains("约 57 字 · 2 页"))
        assertEquals(listOf("第一章 函数", "第二章 极限"), file.chapterStarts.map { it.title })
        assertTrue(file.chapterTexts[1].body, file.chapterTexts[1].body.contains("极限描述变量"))
        assertEquals(19, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** A .docx's paragraphs are read from word/document.xml and split at its chapter headings. */
    @Test
    fun importedWordDocumentIsSplitIntoChapters() {
        val screen = Screen.signedInWithBook("gil77")
        screen.tap("上传资料")
        val docx = File.createTempFile("notes", ".docx")
        ZipOutputStream(docx.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            val paragraphs = listOf("第一章 函数", "函数描述两个量之间的对应关系。", "第二章 极限", "极限描述变量无限接近某个值的趋势。")
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>" +
                paragraphs.joinToString("") { "<w:p><w:r><w:t>$it</w:t></w:r></w:p>" } + "</w:body></w:document>").toByteArray())
        }
        val file = screen.importFile(docx).single()
        assertEquals(listOf("第一章 函数", "第二章 极限"), file.chapterStarts.map { it.title })
    }

    /**
     * A PDF whose pages carry too little text is kept as page images; the AI chapter split
     * (the server's chat, one request per batch of pages) finds its chapter starts.
     */
    @Test
    fun scannedPdfIsSplitByTheModel() {
        val screen = Screen.signedInWithBook("hal88")
        screen.tap("上传资料")
        PDFBoxResourceLoader.init(screen.activity)
        val pdf = File.createTempFile("scan", ".pdf")
        PDDocument().use { document ->
            for (title in listOf("Chapter 1", "Chapter 2")) {
                val page = PDPage()
                document.addPage(page)
                PDPageContentStream(document, page).use {
                    it.beginText()
                    it.setFont(PDType1Font.HELVETICA, 14f)
                    it.newLineAtOffset(72f, 700f)
                    it.showText(title)
                    it.endText()
                }
            }
            document.save(pdf)
        }
        val file = screen.importFile(pdf).single()
        assertEquals(2, file.imagePageCount)
        assertEquals(listOf("第 1-2 页" to 1), file.chapterStarts.map { it.title to it.page })
        assertTrue(screen.text(), screen.text().contains("约 1000 字 · 2 页"))
    }
}
