package cn.juhua.android

import android.content.ClipboardManager
import android.content.Intent
import app.core.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The account panel's settings and about rows, the start's privacy choice, and crash reports. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun close() = Screen.closeAll()

    private fun started(screen: Screen): Intent = shadowOf(screen.activity.application).nextStartedActivity

    /** Refusing the privacy terms quits; signed in, the rows show the version, open the legal pages and the filing site, and show, copy or mail the complaint address. */
    @Test
    fun settingsRowsOpen() {
        Screen().apply { tap("不同意并退出") }.let { assertTrue(it.activity.isFinishing && ShadowProcess.wasKilled(android.os.Process.myPid())) }
        val screen = Screen.signedIn("sue5")
        screen.tap("工具箱")
        screen.tap("我的")
        assertTrue(screen.text().contains("版本\n1.0（1）"))
        screen.tap("个人信息收集清单")
        assertTrue(screen.text(), screen.text().contains("设备信息：设备型号、系统版本（崩溃报告）。"))
        screen.tap("关闭", last = true)
        screen.tap("App 备案")
        assertEquals("https://beian.miit.gov.cn", started(screen).dataString)
        screen.tap("投诉举报", last = true)
        assertTrue(screen.text(), screen.text().contains("postmaster@reports.example"))
        screen.tap("复制邮箱")
        assertEquals("举报邮箱已复制", ShadowToast.getTextOfLatestToast())
        val clipboard = AppContext.get().getSystemService(ClipboardManager::class.java)!!
        assertEquals("postmaster@reports.example", clipboard.primaryClip!!.getItemAt(0).text)
        screen.tap("发送邮件")
        assertEquals("mailto:postmaster@reports.example", started(screen).dataString)
    }

    /** A crash is saved by the app's handler to files/crash_reports; once the terms are agreed, the report is uploaded and its file removed. */
    @Test
    fun crashReportIsUploaded() {
        val screen = Screen()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val reports = File(AppContext.filesDir().path, "crash_reports")
        assertEquals(1, reports.list()!!.size)
        Backend.accounts
        screen.tap("同意")
        repeat(100) { if (reports.list()!!.isNotEmpty()) { screen.settle(2); Thread.sleep(50) } }
        assertEquals(0, reports.list()!!.size)
        assertEquals("boom", Backend.crashReports.received().last().getString("message"))
    }
}
