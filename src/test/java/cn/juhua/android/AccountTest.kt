package cn.juhua.android

import app.core.AppContext
import app.core.AuthUtils
import app.core.StudyApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account jobs, through the account panel ("我的") against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val toast: String? get() = ShadowToast.getTextOfLatestToast()

    @After
    fun close() = Screen.closeAll()

    private fun panel(): Screen = Screen().apply {
        Backend.accounts
        tap("同意")
        tap("工具箱")
        tap("我的")
    }

    /** The password rule and a wrong captcha are refused with the app's messages; then the user is registered and logged in. */
    @Test
    fun registerChecksRulesAndCaptcha() {
        val screen = panel()
        screen.tap("没有账号？注册一个")
        screen.type("1", "alice1")
        screen.type("2", "short")
        screen.type("3", "short")
        screen.type("4", screen.captchaCode())
        screen.tap("注册")
        assertTrue(screen.text(), screen.text().contains("密码需 8-16 位，且同时包含大写字母、小写字母和数字"))
        screen.type("2", "Passw0rd1")
        screen.type("3", "Passw0rd1")
        screen.type("4", "0000")
        screen.tap("注册")
        screen.settle(40)
        assertTrue(screen.text(), screen.text().contains("人机验证错误，请重新输入"))
        screen.type("4", screen.captchaCode())
        screen.tap("注册")
        screen.settle(40)
        assertTrue(screen.text(), screen.text().contains("注册成功"))
        screen.tap("确定")
        assertEquals("已登录：alice1", toast)
        assertTrue(AuthUtils.hasToken(AppContext))
    }

    /** A try with an empty field keeps the captcha: the one shown is the one the registration sends. */
    @Test
    fun registerAfterAnEmptyField() {
        val screen = panel()
        screen.tap("没有账号？注册一个")
        screen.type("4", screen.captchaCode())
        screen.tap("注册")
        assertTrue(screen.text(), screen.text().contains("请填写用户名和密码"))
        screen.type("1", "dana7")
        screen.type("2", "Passw0rd1")
        screen.type("3", "Passw0rd1")
        screen.tap("注册")
        screen.settle(40)
        assertTrue(screen.text(), screen.text().contains("注册成功"))
    }

    /** Logging out ends the session; logging in again shows "已登录：<name>". */
    @Test
    fun logoutThenLoginAgain() {
        val screen = panel()
        screen.register("bob22")
        screen.tap("我的")
        screen.tap("退出登录")
        assertEquals("已退出登录", toast)
        assertFalse(AuthUtils.hasToken(AppContext))
        screen.login("bob22")
        runCatching { screen.tap("确定") }
        assertEquals("已登录：bob22", toast)
        screen.tap("我的")
        assertTrue(screen.text(), screen.text().contains("已登录：bob22"))
    }

    /** Login: a wrong password is answered with the app's message and counted towards the lockout. */
    @Test
    fun wrongPasswordIsCounted() {
        val screen = panel()
        screen.register("erin55")
        screen.tap("我的")
        screen.tap("退出登录")
        screen.login("erin55", "Wrongpass1")
        assertTrue(screen.text(), screen.text().contains("密码错误，请重新输入"))
        assertEquals(1, AppContext.prefs("server_store_enc").shared.getInt("fail_count", 0))
    }

    /** One-tap login reports, through the app's messages, that this device can't use it. */
    @Test
    fun oneTapLoginIsUnavailable() {
        val screen = panel()
        screen.tap("手机号一键登录")
        screen.settle(40)
        assertTrue(screen.text(), screen.text().contains("当前设备不支持一键登录"))
    }

    /** An SMS code is sent after the captcha (its cooldown starts); with it the account is deleted. */
    @Test
    fun smsCodeDeletesTheAccount() {
        val screen = panel()
        screen.register("13800000000")
        screen.tap("我的")
        screen.tap("注销账号")
        screen.tap("获取验证码")
        screen.type("2", screen.captchaCode())
        screen.tap("确定")
        screen.waitFor("验证码已发送")
        val sent = Regex("验证码已发送：(\\d+)").find(screen.text())
        assertTrue(screen.text(), sent != null)
        screen.type("1", sent!!.groupValues[1])
        screen.tap("注销账号", last = true)
        repeat(100) { if (toast != "账号已注销，本机数据已清除") { screen.settle(4); Thread.sleep(100) } }
        assertEquals("账号已注销，本机数据已清除", toast)
        assertFalse(AuthUtils.hasToken(AppContext))
        assertFalse(Backend.hasAccount("13800000000"))
    }

    /** After one SMS code is sent, another is sent once the cooldown is over (with a new captcha). */
    @Test
    fun secondSmsCodeAfterCooldown() {
        val screen = panel()
        screen.register("13900000000")
        screen.tap("我的")
        screen.tap("注销账号")
        repeat(2) {
            screen.tap("获取验证码")
            screen.type("2", screen.captchaCode())
            screen.tap("确定")
            screen.waitFor("验证码已发送：")
            Backend.endSmsCooldown()
            // The next send types the captcha the app loads again after this one.
            screen.captchaCode()
        }
    }

    /** A wrong old password is refused with the server's message; the right one changes it. */
    @Test
    fun changePassword() {
        val screen = panel()
        screen.register("carol3")
        screen.tap("我的")
        screen.tap("修改密码")
        screen.type("1", "Wrongpass1")
        screen.type("2", "Newpass12")
        screen.type("3", "Newpass12")
        screen.tap("确定", last = true)
        screen.settle(40)
        assertTrue(screen.text(), screen.text().contains("原密码错误"))
        screen.type("1", "Passw0rd1")
        screen.tap("确定", last = true)
        screen.settle(40)
        assertEquals("密码已修改", toast)
    }

    /** An expired token is renewed with the refresh token and the request retried; a revoked session is cleared. */
    @Test
    fun expiredTokenIsRefreshedAndRevokedSessionCleared() {
        val screen = panel()
        screen.register("dave44")
        val before = AuthUtils.getStoredToken(AppContext)
        Backend.expireTokens()
        val renewed = StudyApi.requestWithAuth(AppContext, "/api/auth/password", "GET", null, before, 20000)
        assertEquals(200, renewed.status)
        assertTrue(AuthUtils.getStoredToken(AppContext) != before)
        Backend.expireTokens(revokeRefresh = true)
        val refused = StudyApi.requestWithAuth(AppContext, "/api/auth/password", "GET", null, AuthUtils.getStoredToken(AppContext), 20000)
        assertEquals(401, refused.status)
        assertFalse(AuthUtils.hasToken(AppContext))
    }
}
