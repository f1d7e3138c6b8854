package cn.juhua.android

import app.core.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 大题整理: big questions organised from a document by the study task against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class BigQuestionTest {
    @After
    fun close() = Screen.closeAll()

    private fun organise(screen: Screen, text: String) {
        screen.tap("大题整理")
        screen.tap("选择资料整理")
        screen.answer(File.createTempFile("questions", ".txt").apply { writeText(text) })
    }

    /**
     * A document's three numbered questions become the chapter's questions with their answers,
     * charged as the study task; an answer edited in the editor stays after the sheet is reopened.
     */
    @Test
    fun documentIsOrganised() {
        val screen = Screen.signedInWithBook("bqa41")
        organise(screen, "1. 什么是函数？\n函数是两个非空数集之间的对应关系。\n2. 什么是极限？\n极限是变量无限接近某个值的趋势。\n3. 导数的几何意义是什么？\n导数是曲线在该点切线的斜率。\n")
        screen.waitFor("已整理出 3 道大题", 300)
        for (line in listOf("什么是函数？\n函数是两个非空数集之间的对应关系。", "什么是极限？\n极限是变量无限接近某个值的趋势。",
                "导数的几何意义是什么？\n导数是曲线在该点切线的斜率。")) {
            assertTrue(screen.text(), screen.text().contains(line))
        }
        assertTrue(screen.text(), screen.text().contains("本次消耗 2 积分"))
        assertEquals(18, app.core.StudyApi.fetchPoints(AppContext))
        assertTrue(screen.text(), screen.text().contains("当前积分 18"))
        screen.tap("什么是极限？")
        screen.type("1", "(1) 无限接近\n(2) 趋势")
        screen.tap("保存")
        screen.tap("关闭")
        screen.tap("大题整理")
        assertTrue(screen.text(), screen.text().contains("什么是极限？\n(1) 无限接近\n(2) 趋势\n"))
    }

    /** A document with no numbered question gives the app's error. */
    @Test
    fun noQuestionIsAnError() {
        val screen = Screen.signedInWithBook("bqb52")
        organise(screen, "函数是两个非空数集之间的对应关系。\n极限是变量无限接近某个值的趋势。\n")
        screen.waitFor("没有识别到大题，换一页更清楚的资料再试", 300)
    }
}
