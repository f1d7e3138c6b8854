package cn.juhua.android

import app.core.AppContext
import app.core.ChapterStore
import app.core.CloudSync
import app.core.UserDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cloud sync from the account panel's 云同步 dialog against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @After
    fun close() = Screen.closeAll()

    private fun syncDialog(name: String): Screen = Screen.analysedBook(name).apply {
        tap("返回")
        tap("工具箱")
        tap("我的")
        tap("云同步")
    }

    /** This device's data is saved to the cloud; with the local data gone, 立即同步 brings the book back, of its type. */
    @Test
    fun booksComeBackFromTheCloud() {
        val screen = syncDialog("cloe3")
        screen.tap("保存到云端")
        screen.waitFor("已把本机最新数据保存到云端（旧数据已替换）")
        UserDataStore.deleteUserData("cloe3")
        assertTrue(ChapterStore.getBooks(AppContext).isEmpty())
        screen.tap("立即同步")
        screen.waitFor("已把云端数据导入到本机")
        assertEquals(listOf("高数" to app.core.BookType.BOOK), ChapterStore.getBooks(AppContext).map { it.name to it.type })
        assertEquals(listOf("第一章 函数", "第二章 极限"), ChapterStore.getChapters(AppContext, ChapterStore.getCurrentBookId(AppContext)).map { it.name })
    }

    /** A logout saves this device's data to the cloud, so after another account signs in and out here, the first gets its book back. */
    @Test
    fun bookComesBackAfterAnotherAccount() {
        val screen = Screen.analysedBook("una61")
        screen.tap("返回")
        screen.tap("工具箱")
        screen.tap("我的")
        screen.tap("退出登录")
        screen.register("vic62")
        screen.tap("我的")
        screen.tap("退出登录")
        screen.login("una61")
        repeat(100) { if (ChapterStore.getBooks(AppContext).isEmpty()) { screen.settle(4); Thread.sleep(100) } }
        assertEquals(listOf("高数"), ChapterStore.getBooks(AppContext).map { it.name })
        assertEquals(listOf("第一章 函数", "第二章 极限"), ChapterStore.getChapters(AppContext, ChapterStore.getCurrentBookId(AppContext)).map { it.name })
    }

    /** A conflict: the pull after a login finds data both here and in the cloud and keeps the cloud copy as a conflict, which 立即同步 resolves. */
    @Test
    fun bothCopiesMakeAConflict() {
        val screen = syncDialog("cody4")
        screen.tap("保存到云端")
        screen.waitFor("已把本机最新数据保存到云端（旧数据已替换）")
        CloudSync.start()
        repeat(100) { if (CloudSync.getConflict(AppContext) == null) { screen.settle(2); Thread.sleep(50) } }
        assertNotNull(CloudSync.getConflict(AppContext)!!.blob)
        screen.tap("立即同步")
        screen.waitFor("已把云端数据导入到本机")
        assertNull(CloudSync.getConflict(AppContext))
    }
}
