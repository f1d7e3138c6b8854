package cn.juhua.android

import stubs.Accounts
import stubs.StubServer

/** The stub backend for the tests: started once, on the port surefire points XUEXI_SERVER_URL at. */
object Backend {
    val accounts: Accounts by lazy { StubServer(18787).let { server -> Accounts.install(server).also { server.start() } } }

    /** The newest captcha's code (the app shows it only as an image, as a person reads it). */
    fun captchaCode(): String {
        val field = Accounts::class.java.getDeclaredField("captchas").apply { isAccessible = true }
        return (field.get(accounts) as Map<*, *>).values.last() as String
    }
}
