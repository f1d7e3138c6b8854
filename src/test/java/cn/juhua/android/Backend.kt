package cn.juhua.android

import org.json.JSONObject
import stubs.Accounts
import stubs.Chat
import stubs.CrashReports
import stubs.PointsLedger
import stubs.Reviews
import stubs.Speech
import stubs.Sync
import stubs.StudyTasks
import stubs.StubServer

/** The stub backend for the tests: started once, on the port surefire points XUEXI_SERVER_URL at. */
object Backend {
    private lateinit var ledger: PointsLedger
    lateinit var crashReports: CrashReports
    val accounts: Accounts by lazy { StubServer(18787).let { server -> Accounts.install(server).also { Chat.install(server, it); StudyTasks.install(server, it); ledger = PointsLedger.install(server, it); Reviews.install(server, it); Speech.install(server, it); Sync.install(server, it); crashReports = CrashReports.install(server); server.start() } } }

    /** The code of captcha [id] while it is unused (the app shows it only as an image, as a person reads it). */
    fun captchaCode(id: String?): String? = synchronized(accounts) { map("captchas")[id] as String? }

    private fun map(name: String) = Accounts::class.java.getDeclaredField(name).apply { isAccessible = true }.get(accounts) as MutableMap<*, *>

    /** The server's record of order [id]. */
    fun order(id: String): JSONObject = synchronized(accounts) {
        (PointsLedger::class.java.getDeclaredField("orders").apply { isAccessible = true }.get(ledger) as Map<*, *>)[id] as JSONObject
    }

    fun hasAccount(name: String) = map("accounts").containsKey(name)

    /** Sets account [name]'s balance on the server, as spending elsewhere would. */
    fun setPoints(name: String, points: Int) = synchronized(accounts) {
        val account = map("accounts")[name]!!
        account.javaClass.getDeclaredField("points").apply { isAccessible = true }.setInt(account, points)
    }

    /** Ends the SMS cooldown of every phone now, as a minute passing would (the codes stay valid). */
    fun endSmsCooldown() = synchronized(accounts) {
        map("smsCodes").values.forEach { (it as Array<String>)[1] = (it[1].toLong() - 60_000).toString() }
    }

    /** Ends every access token now, as time would; with [revokeRefresh] the refresh tokens too. */
    fun expireTokens(revokeRefresh: Boolean = false) {
        @Suppress("UNCHECKED_CAST")
        (map("tokenExpiry") as MutableMap<String, Long>).replaceAll { _, _ -> 0L }
        if (revokeRefresh) map("refreshTokens").clear()
    }
}
