package cn.juhua.android

import android.app.NotificationManager
import app.core.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home-screen widget and the lock-screen card, from an analysed book's home screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @After
    fun close() = Screen.closeAll()

    /** The placed widget shows the current chapter in the chosen display mode; once marked added, 同步小组件 brings another chapter onto it. */
    @Test
    fun widgetShowsTheCurrentChapter() {
        val screen = Screen.analysedBook("wendy7")
        screen.tap("返回")
        screen.tap("工具箱")
        screen.tap("我的")
        screen.tap("知识点", last = true)
        assertEquals(listOf("函数是两个非空数集之间的对应关系。\n定义域是自变量的取值范围。\n值域是函数值的集合。"), screen.widget())
        screen.tap("[button 1]")
        screen.tap("学习")
        screen.tap("我的书")
        screen.tap("[button 1]")
        screen.tap("第二章 极限")
        screen.tap("‹")
        screen.tap("添加到桌面")
        screen.tap("已添加")
        assertEquals("已标记为已添加", ShadowToast.getTextOfLatestToast())
        screen.tap("同步小组件")
        assertEquals(listOf("极限是变量无限接近某个值的趋势。\n数列极限是极限的一种。\n函数极限描述自变量变化时函数值的趋势。"), screen.widget())
        screen.tap("工具箱")
        screen.tap("我的")
        screen.tap("选择题", last = true)
        assertEquals(listOf("填入空白处的是：极限是变量无限接近某个____。", "值的趋势\n函数\n极限\n数列极限"), screen.widget())
    }

    /** The lock-screen card needs notifications: refused, the app says so; allowed, the current chapter's card is posted on its channel. */
    @Test
    fun lockScreenCardIsTurnedOn() {
        val screen = Screen.analysedBook("leo8")
        screen.tap("返回")
        val notifications = shadowOf(AppContext.get().getSystemService(NotificationManager::class.java))
        screen.tap("开启锁屏显示")
        screen.answerPermission(false)
        assertEquals("不开通知就看不到锁屏卡片，可在设置里随时打开", ShadowToast.getTextOfLatestToast())
        assertTrue(notifications.allNotifications.isEmpty())
        screen.tap("开启锁屏显示")
        screen.answerPermission(true)
        assertTrue(screen.text(), screen.text().contains("锁屏显示已开启，正在显示本章（第一章 函数）的内容"))
        val card = notifications.allNotifications.single()
        assertEquals("xuexi_lockscreen_v2", card.channelId)
        assertEquals("第一章 函数", card.extras.getString("android.title"))
        assertEquals("函数是两个非空数集之间的对应关系。", card.extras.getCharSequence("android.text").toString())
    }
}
