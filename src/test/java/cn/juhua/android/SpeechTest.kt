package cn.juhua.android

import app.core.AppContext
import app.core.ModelDownloader
import app.core.StudyApi
import app.core.TtsPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The speech jobs: the voice model and local synthesis, cloud jobs, the player. */
@RunWith(RobolectricTestRunner::class)
class SpeechTest {
    @After
    fun close() {
        System.clearProperty("stub.ttsJobMillis")
        Screen.closeAll()
    }

    /** An analysed book's speech panel (without a voice model: this JVM's earlier tests share the app's files). */
    private fun panel(name: String) = Screen.analysedBook(name).apply {
        File(AppContext.rootDir().path, "tts_models").deleteRecursively()
        tap("返回")
        tap("语音朗读")
    }

    /** The voice model downloaded, the whole book synthesised on this device, the player open. */
    private fun speakLocally(screen: Screen) {
        screen.tap("下载模型")
        screen.waitFor("下载模型", 300, gone = true)
        screen.tap("生成并朗读")
        screen.waitFor("正在朗读", 300)
    }

    /** The voice model comes from the server's mirror; both chapters are synthesised here (3 points each) and play. */
    @Test
    fun localSpeech() {
        val screen = panel("spa1")
        speakLocally(screen)
        assertTrue(ModelDownloader.areAllFilesValid())
        assertEquals(9, StudyApi.fetchPoints(AppContext))
        val book = app.core.ChapterStore.getCurrentBook(AppContext)!!.id
        assertEquals(6, File(AppContext.rootDir().path, "tts_neural").list()!!.count { it.startsWith(book + "_") && it.endsWith(".wav") })
        assertTrue(screen.text(), screen.text().contains("第一章 函数 · 高数"))
    }

    /** A cloud job queued behind another (the user's job from elsewhere) is cancelled with its points back; then one runs queued → done and its audio plays. */
    @Test
    fun cloudJobs() {
        System.setProperty("stub.ttsJobMillis", "30000")
        val screen = panel("spa2")
        submitElsewhere("极限是变量无限接近某个值的趋势。")
        screen.tap("AI 臻声")
        screen.tap("生成并朗读")
        screen.waitFor("排队中 · 前方还有 1 人")
        screen.tap("关闭")
        screen.tap("语音朗读")
        screen.waitFor("取消排队")
        screen.tap("取消排队")
        screen.waitFor("取消排队", gone = true)
        assertEquals(14, StudyApi.fetchPoints(AppContext))

        System.clearProperty("stub.ttsJobMillis")
        screen.waitFor("生成并朗读", 600)
        screen.tap("生成并朗读")
        screen.waitFor("本次生成完成：成功 6 条，失败 0 条。", 600)
        assertEquals(12, StudyApi.fetchPoints(AppContext))
        screen.tap("获取音频并播放")
        screen.waitFor("正在朗读", 300)
    }

    /** Short of points: the cost is confirmed, then the server refuses it and the points shop opens. */
    @Test
    fun shortOfPointsOpensTheShop() {
        val screen = panel("spa4")
        Backend.setPoints("spa4", 0)
        screen.tap("AI 臻声")
        screen.tap("生成并朗读")
        assertTrue(screen.text(), screen.text().contains("本次生成预计消耗 2 积分，当前余额 0 积分。"))
        screen.tap("确定")
        screen.waitFor("积分充值")
    }

    /** A speech job of the signed-in user sent to the server from another device. */
    private fun submitElsewhere(text: String) {
        val connection = java.net.URL(System.getenv("XUEXI_SERVER_URL") + "/api/tts/jobs").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + app.core.TokenStore.read("server_token"))
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(org.json.JSONObject().put("requestId", "elsewhere").put("texts", org.json.JSONArray().put(text)).put("gender", "female").put("rate", 0).toString().toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** The player pauses and plays, moves to the next and previous point, changes speed, sets a sleep timer, and is reached again after closing. */
    @Test
    fun playerControls() {
        val screen = panel("spa3")
        speakLocally(screen)
        screen.tap("暂停")
        assertTrue(screen.text(), screen.text().contains("[播放]"))
        // Each point plays a second of app time: a slow machine may be past the first when it pauses.
        fun index() = Regex("第 (\\d)/3 条知识点").find(screen.text())!!.groupValues[1].toInt()
        if (index() == 3) screen.tap("上一条")
        val at = index()
        screen.tap("下一条")
        assertEquals(at + 1, index())
        screen.tap("上一条")
        assertEquals(at, index())
        screen.slide(1.5f)
        assertTrue(screen.text(), screen.text().contains("1.50x"))
        assertEquals(1.5f, TtsPlayer.speed)
        screen.tap("10 分钟")
        assertTrue(TtsPlayer.sleepEndAt - System.currentTimeMillis() in 590_000..600_000)
        assertTrue(screen.text(), screen.text().contains("剩余 10 分钟"))
        screen.tap("[button 1]")
        screen.tap("回到播放器")
        assertTrue(screen.text(), screen.text().contains("正在朗读"))
    }
}
