package cn.juhua.android

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun close() = Screen.closeAll()

    /** The privacy agreement first, then the home grid of the study mode; the toolbox mode switches it. */
    @Test
    fun agreementThenHomeGridWithBothModes() {
        val screen = Screen()
        assertTrue(screen.text(), screen.text().contains("隐私政策与用户协议"))
        screen.tap("同意")
        val study = screen.text()
        assertTrue(study, study.contains("学习计划") && study.contains("我的书") && !study.contains("隐私政策与用户协议"))
        screen.tap("工具箱")
        val toolbox = screen.text()
        assertTrue(toolbox, toolbox.contains("Word 导出") && !toolbox.contains("学习计划"))
    }

    /** The agreement is asked once: a new start after agreeing opens the home grid directly. */
    @Test
    fun agreementIsRemembered() {
        Screen().tap("同意")
        val again = Screen().text()
        assertTrue(again, again.contains("学习计划") && !again.contains("隐私政策与用户协议"))
    }
}
