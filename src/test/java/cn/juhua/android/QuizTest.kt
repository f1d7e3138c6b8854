package cn.juhua.android

import android.content.Intent
import android.net.Uri
import app.core.AppContext
import app.core.ChapterStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipInputStream

/** The quiz jobs, from 练习 on an analysed book against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    @After
    fun close() = Screen.closeAll()

    private fun quiz(name: String): Screen = Screen.analysedBook(name).apply {
        tap("返回")
        tap("练习")
    }

    /** Choice questions are made from the chapter's points (1 point charged); a right and a wrong answer show the feedback; next and previous move; all answered, the accuracy shows. */
    @Test
    fun choiceQuestionsAreAnswered() {
        val screen = quiz("ray19")
        screen.tap("出题 · 预计 3 题 · 1 积分")
        screen.waitFor("第 1/3 题")
        assertEquals(14, app.core.StudyApi.fetchPoints(AppContext))
        screen.tap("函数")
        assertTrue(screen.text(), screen.text().contains("正确答案：C"))
        screen.tap("下一题")
        screen.tap("值域")
        assertTrue(screen.text(), screen.text().contains("正确答案：C"))
        screen.tap("上一题")
        assertTrue(screen.text(), screen.text().contains("第 1/3 题"))
        screen.tap("下一题")
        screen.tap("下一题")
        screen.tap("值域")
        assertTrue(screen.text(), screen.text().contains("2 / 3\n正确率 66%"))
    }

    /** Fill-in questions are made from the chapter's points; an answer typed in is checked against the expected one. */
    @Test
    fun fillInQuestionsAreAnswered() {
        val screen = quiz("sam28")
        screen.tap("填空题")
        screen.tap("出题 · 预计 3 题 · 1 积分")
        screen.waitFor("第 1/3 题")
        screen.type("1", "函数")
        screen.tap("提交")
        assertTrue(screen.text(), screen.text().contains("回答正确"))
        screen.tap("下一题")
        screen.type("1", "值域")
        screen.tap("提交")
        assertTrue(screen.text(), screen.text().contains("正确答案：定义域"))
    }

    /** With every question answered, 更换题目 makes a new set (charged again); with too few points it is refused. */
    @Test
    fun moreQuestionsAreGenerated() {
        val screen = quiz("tom37")
        screen.tap("出题 · 预计 3 题 · 1 积分")
        screen.waitFor("第 1/3 题")
        for (answer in listOf("函数", "定义域", "值域")) {
            screen.tap(answer)
            screen.tap(if (answer == "值域") "已是最后一题" else "下一题")
        }
        screen.tap("更换题目 · 预计 3 题 · 1 积分")
        screen.waitFor("第 1/3 题")
        assertEquals(13, app.core.StudyApi.fetchPoints(AppContext))
        app.core.Points.setPoints(AppContext, 0)
        for (answer in listOf("函数", "定义域", "值域")) {
            screen.tap(answer)
            screen.tap(if (answer == "值域") "已是最后一题" else "下一题")
        }
        screen.tap("更换题目 · 预计 3 题 · 1 积分")
        assertTrue(screen.text(), screen.text().contains("本次将生成 3 道题（分 1 批），需消耗 1 积分。积分不足时请先充值。"))
        screen.tap("去充值")
        assertTrue(screen.text(), screen.text().contains("积分充值"))
    }

    /** 搜索内容 finds the knowledge points, then the questions, holding a keyword, with their book and chapter. */
    @Test
    fun pointsAreSearched() {
        val screen = Screen.analysedBook("uma46")
        screen.tap("返回")
        screen.tap("搜索内容")
        screen.type("1", "极限")
        screen.waitFor("共 3 条知识点\n高数 · 第二章 极限\n极限是变量无限接近某个值的趋势。")
        screen.type("1", "导数")
        assertTrue(screen.text(), screen.text().contains("没有找到匹配的知识点"))
        screen.tap("题目")
        screen.type("1", "极限")
        screen.waitFor("高数 · 第二章 极限 · AI 出题\n____是极限的一种。\n答案：数列极限")
    }

    /** The book's checked knowledge points are exported as a Word document handed to the share sheet. */
    @Test
    fun pointsAreExportedToWord() {
        val screen = Screen.analysedBook("val55")
        screen.tap("返回")
        screen.tap("工具箱")
        screen.tap("Word 导出")
        screen.tap("[button 3]")
        screen.tap("导出 Word")
        val chooser = shadowOf(screen.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val document = ZipInputStream(screen.activity.contentResolver.openInputStream(uri)).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "word/document.xml" }
            zip.readBytes().toString(Charsets.UTF_8)
        }
        assertTrue(document, document.contains("函数是两个非空数集之间的对应关系。") && document.contains("数列极限是极限的一种。"))
        assertTrue(document, !document.contains("值域是函数值的集合。"))
    }

    /** 网页导出 makes the book's knowledge-point prompt and shares it as a .md file. */
    @Test
    fun promptIsExportedAsMarkdown() {
        val screen = Screen.signedInWithBook("xia73")
        screen.tap("工具箱")
        screen.tap("网页导出")
        screen.tap("导出提示词", last = true)
        var chooser: Intent? = null
        repeat(100) { if (chooser == null) { screen.settle(2); chooser = shadowOf(screen.activity).nextStartedActivity } }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(uri.toString(), send.type == "text/markdown" && uri.toString().endsWith(".md"))
        val text = screen.activity.contentResolver.openInputStream(uri)!!.reader().use { it.readText() }
        assertTrue(text, text.startsWith("# 《高数》知识点易记 · 提示词") && text.contains("「添加 › 导入已处理文档」"))
    }

    /** 导入已处理文档 reads an answer's json block into the book's chapters and points; a file without one fails. */
    @Test
    fun processedDocumentIsImported() {
        val screen = Screen.signedInWithBook("yan82")
        screen.tap("上传资料")
        screen.tap("添加")
        screen.tap("导入已处理文档")
        screen.answer(File.createTempFile("answer", ".md").apply { writeText("# 知识点\n没有代码块") })
        screen.waitFor("文档导入失败，请重试")
        screen.tap("添加")
        screen.tap("导入已处理文档")
        val json = """{"schemaVersion":"1.1","title":"高数","points":[
            {"term":"函数","chapter":"第一章","chapterTitle":"函数","definition":"两个非空数集之间的<b>对应关系</b>。"},
            {"term":"极限","chapter":"第二章","chapterTitle":"极限","definition":"变量无限接近某个值的趋势。"},
            {"term":"数列极限","chapter":"第二章","chapterTitle":"极限","definition":"极限的一种。"}]}"""
        screen.answer(File.createTempFile("answer", ".md").apply { writeText("```json\n$json\n```\n") })
        screen.waitFor("知识点（1）")
        assertEquals("导入成功：2 章、3 条知识点", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(screen.text(), screen.text().contains("第一章 函数") && screen.text().contains("函数：两个非空数集之间的【对应关系】。"))
        val book = ChapterStore.getCurrentBookId(AppContext)!!
        val chapters = ChapterStore.getChapters(AppContext, book)
        assertEquals(listOf("第一章 函数", "第二章 极限"), chapters.map { it.name })
        assertEquals(listOf("极限：变量无限接近某个值的趋势。", "数列极限：极限的一种。"), app.core.QuizStore.getKnowledgePoints(book, chapters[1].id, AppContext))
    }

    /** The marker kinds (upload panel, 高级) and the quiz mode (account panel) are changed and kept. */
    @Test
    fun markersAndQuizModeAreKept() {
        val screen = Screen.signedInWithBook("wes64")
        screen.tap("上传资料")
        screen.tap("高级")
        screen.tap("星号")
        val settings = AppContext.prefs("quiz_settings").shared
        assertEquals(listOf("HIGHLIGHT", "UNDERLINE", "CIRCLE"), settings.getString("markers", null)!!.split(","))
        assertEquals(true, settings.getBoolean("markers_advanced", false))
        screen.tap("返回")
        screen.tap("工具箱")
        screen.tap("我的")
        screen.tap("知识点")
        assertEquals("KNOWLEDGE", settings.getString("mode", null))
    }
}
