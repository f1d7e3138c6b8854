package cn.juhua.android

import app.core.AppContext
import app.core.ChapterStore
import app.core.MistakeReviewCache
import app.core.QuizStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The analysis jobs, from the upload panel against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AnalysisTest {
    @After
    fun close() = Screen.closeAll()

    /** An imported text is analysed: its chapters become the book's chapters, with knowledge points and keywords. */
    @Test
    fun importedTextIsAnalysed() {
        Screen.analysedBook("ned51")
        assertEquals("已分成 2 章、2 页，整理出 8 个关键词、3 道题", ShadowToast.getTextOfLatestToast())
        val book = ChapterStore.getCurrentBookId(AppContext)
        val chapters = ChapterStore.getChapters(AppContext, book)
        assertEquals(listOf("第一章 函数", "第二章 极限"), chapters.map { it.name })
        assertTrue(QuizStore.getKnowledgePoints(book, chapters[1].id, AppContext).contains("极限是变量无限接近某个值的趋势。"))
        assertTrue(QuizStore.getKeywords(book, chapters[0].id, AppContext).containsAll(listOf("函数", "定义域", "值域")))
        assertEquals(15, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** The chapter split's point (章节结构识别) is on the balance shown before the analysis, which takes its cost (4 for this text) from it. */
    @Test
    fun analysisTakesTheShownCost() {
        val screen = Screen.signedInWithBook("kai37")
        screen.tap("上传资料")
        screen.importFile(File.createTempFile("notes", ".txt").apply { writeText("第一章 函数\n函数是对应关系。\n第二章 极限\n极限是变化趋势。\n") })
        // The panel fetches the balance after the split.
        screen.waitFor("积分\n${app.core.StudyApi.fetchPoints(AppContext)}\n")
        val balance = screen.lines().let { it[it.indexOf("积分") + 1].toInt() }
        screen.tap("分析")
        repeat(900) { if (!ShadowToast.getTextOfLatestToast().orEmpty().startsWith("已分成")) { screen.settle(4); Thread.sleep(100) } }
        assertEquals(balance - 4, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** A knowledge point of the analysed chapter opens its knowledge note, made by the backend from the point (1 point). */
    @Test
    fun knowledgeNoteIsMade() {
        val screen = Screen.analysedBook("quo84")
        assertTrue(screen.text(), screen.text().contains("关键词：函数、定义域、值域"))
        screen.tap("定义域是自变量的取值范围。")
        screen.tap("生成笔记")
        screen.waitFor("要点：")
        assertTrue(screen.text(), screen.text().contains("要点：定义域 —— 定义域是自变量的取值范围"))
        assertEquals(14, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** Keywords picked for a point are marked 【】 in it (KeywordHighlighter) and kept with the chapter. */
    @Test
    fun keywordsAreMarked() {
        val screen = Screen.analysedBook("rex93")
        screen.tap("值域是函数值的集合。")
        screen.tap("值域")
        screen.tap("标记关键词")
        val book = ChapterStore.getCurrentBookId(AppContext)
        val chapter = ChapterStore.getCurrentChapterId(AppContext, book)
        assertTrue(screen.text(), screen.text().contains("\n【值域】是函数值的集合。\n"))
        assertEquals("【值域】是函数值的集合。", QuizStore.getKnowledgePoints(book, chapter, AppContext)[2])
        assertTrue(QuizStore.getKeywords(book, chapter, AppContext).contains("值域"))
    }

    /** The confusable-points review of the book: a queued run is cancelled, the next one lists the confusable pairs. */
    @Test
    fun confusablePointsReview() {
        val screen = Screen.analysedBook("pam73")
        screen.tap("返回")
        screen.tap("错题回顾")
        screen.tap("开始整理")
        screen.waitFor("取消排队")
        screen.tap("取消排队")
        screen.waitFor("开始整理")
        assertEquals(15, app.core.StudyApi.fetchPoints(AppContext))
        screen.tap("开始整理")
        // The app polls the review every 10 s of real time.
        screen.waitFor("↔", 300)
        assertTrue(screen.text(), screen.text().contains("极限 ↔ 数列极限"))
        assertEquals(14, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** The analysed book's confusable-points review, run to its pairs. */
    private fun reviewed(name: String): Screen = Screen.analysedBook(name).apply {
        tap("返回")
        tap("错题回顾")
        tap("开始整理")
        waitFor("↔", 300)
    }

    /** A confusable group's 易记 note is made by the backend (1 point, listed in the consumption details). */
    @Test
    fun groupNoteIsMade() {
        val screen = reviewed("gus35")
        assertTrue(screen.text(), screen.text().contains("全书归出 1 个易混知识点"))
        screen.tap("生成易记（消耗 1 积分）")
        screen.waitFor("提醒：")
        assertTrue(screen.text(), screen.text().contains("易记：\n极限：极限是变量无限接近某个值的趋势\n提醒：\n别和函数极限描述自变量变化时…混"))
        assertEquals(13, app.core.StudyApi.fetchPoints(AppContext))
        screen.tap("返回")
        screen.tap("工具箱")
        screen.tap("我的")
        screen.tap("积分消耗详情")
        assertTrue(screen.text(), screen.text().contains("易记生成  -1 "))
    }

    /** The review's cloud copy: with this device's copy gone, reopening the review shows the last one without a new run. */
    @Test
    fun reviewComesBackFromTheCloud() {
        val screen = reviewed("ivy46")
        screen.tap("返回")
        MistakeReviewCache.clearBook(ChapterStore.getCurrentBookId(AppContext))
        screen.tap("错题回顾")
        screen.waitFor("极限 ↔ 数列极限")
        assertTrue(screen.text(), screen.text().contains("开始整理"))
        assertEquals(14, app.core.StudyApi.fetchPoints(AppContext))
    }

    /** A run costing over 100 points is confirmed first ("不再提示" is kept); short of points, the shop opens. */
    @Test
    fun bigRunIsConfirmed() {
        val screen = Screen.signedInWithBook("sid72")
        screen.tap("上传资料")
        screen.importFile(File.createTempFile("book", ".txt").apply {
            writeText("第一章 函数\n" + "函数是两个非空数集之间的对应关系。".repeat(15000) + "\n")
        })
        screen.tap("分析")
        assertTrue(screen.text(), screen.text().contains("开始分析前请确认\n本次分析将消耗 114 积分"))
        screen.tap("不再提示")
        screen.tap("确认")
        screen.waitFor("积分充值", 50)
        assertTrue(AppContext.preferences("analysis_prompt").sharedPreferences.getBoolean("big_cost_confirm_hidden", false))
    }

    /** With the session gone, the analyse button is refused with the app's message and the account panel opens. */
    @Test
    fun analysisNeedsLogin() {
        val screen = Screen.signedInWithBook("oli62")
        screen.tap("上传资料")
        screen.importFile(File.createTempFile("notes", ".txt").apply { writeText("第一章 函数\n函数是对应关系。\n") })
        app.core.StudyApi.clearSession(AppContext)
        screen.tap("分析")
        assertEquals("请先在「我的」页面登录账号", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.text(), screen.text().contains("注销账号"))
    }
}
