package cn.juhua.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points jobs: the balance pill and the points shop. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    @After
    fun close() {
        System.clearProperty("stub.mockPay")
        Screen.closeAll()
    }

    /** The balance shows on the pill and the points card; a charged job's points are listed in the consumption details. */
    @Test
    fun balanceAndConsumptionDetails() {
        val screen = Screen.analysedBook("quin8")
        screen.tap("返回")
        screen.tap("错题回顾")
        screen.tap("开始整理")
        screen.waitFor("取消排队")
        screen.tap("返回")
        screen.waitFor("积分\n15\n")
        assertTrue(screen.text(), screen.text().startsWith("积分\n15\n"))
        screen.tap("工具箱")
        screen.tap("我的")
        assertTrue(screen.text(), screen.text().contains("我的积分\n15\n充值"))
        screen.tap("积分消耗详情")
        assertTrue(screen.text(), screen.text().contains("易混知识点整理  -1 "))
    }

    /** An order is placed and handed to Alipay, which this device lacks: the app says so and the order is closed unpaid. */
    @Test
    fun unpaidOrderIsClosed() {
        val screen = Screen.signedIn("kim31")
        screen.tap("积分")
        screen.tap("60 积分 · ¥6")
        screen.waitFor("订单号")
        val order = Regex("未检测到支付宝客户端，请安装后重试；订单号 (P\\d+)").find(screen.text())
        assertTrue(screen.text(), order != null)
        assertEquals("closed", Backend.order(order!!.groupValues[1]).getString("status"))
        assertTrue(screen.text(), screen.text().contains("当前积分 20"))
    }

    /** Test top-up (only where the server enables it): the order is paid at once and the balance grows. */
    @Test
    fun testTopUpCreditsThePoints() {
        System.setProperty("stub.mockPay", "true")
        val screen = Screen.signedIn("lou42")
        screen.tap("工具箱")
        screen.tap("充值")
        screen.tap("330 积分 · ¥30")
        screen.waitFor("购买成功")
        assertTrue(screen.text(), screen.text().contains("购买成功（测试直充）：已到账 330 积分，余额 350"))
        assertTrue(screen.text(), screen.text().contains("当前积分 350"))
    }
}
