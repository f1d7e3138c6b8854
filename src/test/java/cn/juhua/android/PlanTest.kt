package cn.juhua.android

import app.core.AppContext
import app.core.ChapterStore
import app.core.UserDataStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study plan jobs: make a plan, today's task and progress, the plan summary. */
@RunWith(RobolectricTestRunner::class)
class PlanTest {
    @After
    fun close() = Screen.closeAll()

    /** The wizard filled in (a Lite plan: subject, 14 days, the evening slot), the passes estimate; then 生成计划. */
    private fun makePlan(screen: Screen, pro: Boolean, made: String = "计划中 · 剩余"): String {
        // A new plan starts from the last one's subject, deadline and slots.
        if (!pro) {
            screen.type("2", "数学")
            screen.tap("14 天后")
            screen.tap("晚上 19:00-21:00")
        }
        screen.tap("下一步 · 评估消耗 1 积分")
        screen.waitFor("建议学 ")
        val estimate = screen.lines().first { "建议学 " in it }
        screen.tap("下一步")
        if (pro) screen.tap("已上传整本书（Pro 版）")
        screen.tap("生成计划 · 消耗 1 积分")
        screen.waitFor(made)
        return estimate
    }

    private fun storedPlan(): JSONObject {
        val book = ChapterStore.getCurrentBook(AppContext)!!.id
        return JSONObject(UserDataStore.userPrefs(AppContext, "study_plan").getString("plan_$book", null)!!)
    }

    /** A Lite plan (pages) and then a Pro plan (the whole book's knowledge points) are made by the server's estimate and plan, 1 point each, and stored. */
    @Test
    fun liteAndProPlansAreMade() {
        val screen = Screen.analysedBook("pia1")
        screen.tap("返回")
        screen.tap("学习计划")
        assertEquals("AI 评估：建议学 3 遍，最多 1343 遍", makePlan(screen, pro = false))
        assertTrue(screen.text(), screen.text().contains("计划中 · 剩余 14 天（共 14 天）\n已完成 0/2 页"))
        assertTrue(screen.text(), screen.text().contains("学 3 遍 · Lite 版"))
        assertEquals(13, app.core.StudyApi.fetchPoints(AppContext))
        assertEquals(listOf("EVENING"), storedPlan().getJSONArray("slots").let { a -> List(a.length()) { a.getString(it) } })
        assertEquals("数学", storedPlan().getString("subject"))

        screen.tap("重新制定计划")
        makePlan(screen, pro = true)
        assertTrue(screen.text(), screen.text().contains("学 3 遍 · Pro 版"))
        assertEquals(11, app.core.StudyApi.fetchPoints(AppContext))
        // The Pro plan lays the book's knowledge points out day by day.
        assertEquals(14, storedPlan().getJSONArray("learn_ranges").length())
    }

    /** Today's task names the current chapter's pages; marking the chapter done moves it on and locks the slots. */
    @Test
    fun todaysTaskAndChapterDone() {
        val screen = Screen.analysedBook("pia2")
        screen.tap("返回")
        screen.tap("学习计划")
        makePlan(screen, pro = false)
        assertTrue(screen.text(), screen.text().contains("今日任务\n第一章 函数 第 1-1 页"))
        screen.tap("本章已学完")
        assertTrue(screen.text(), screen.text().contains("当前章节：第一章 函数（已学完）"))
        assertTrue(screen.text(), screen.text().contains("已完成 1/2 页"))
        screen.tap("早晨 06:30-08:00")
        assertEquals("计划已制定，如需修改时段请重新制定计划", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The book card shows the plan's days left. */
    @Test
    fun planSummaryOnTheBookCard() {
        val screen = Screen.analysedBook("pia3")
        screen.tap("返回")
        screen.tap("学习计划")
        makePlan(screen, pro = false)
        screen.tap("返回")
        screen.tap("我的书")
        assertTrue(screen.text(), screen.text().contains("计划中 · 剩余 14 天"))
    }

    /** Signed out: the server's estimate and plan need a login, and the app says so; the passes come from the local estimate. */
    @Test
    fun planIsRefusedSignedOut() {
        val screen = Screen()
        screen.tap("同意")
        screen.tap("我的书")
        screen.type("1", "高数")
        screen.tap("创建")
        screen.tap("‹")
        screen.tap("学习计划")
        assertEquals("本机估算：建议学 1 遍，最多 0 遍", makePlan(screen, pro = false, made = "请先登录账号后再排计划"))
        assertTrue(screen.text(), !screen.text().contains("计划中"))
    }
}
