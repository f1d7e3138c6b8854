package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The recharge page's Alipay payment: PointsOrderPurchaseJob runs it when test top-up is off, and
 * OneKeyLoginTask body 4 when the server refused it. GUESS: the first commit holds no body for it.
 * It places the order (POST /api/points/orders, read by StudyApi.parseOrder), hands the order's pay
 * string to AlipayPayment.pay, posts the outcome to the page (SuspendArgs → SuspendActionCoroutine
 * 5) and closes an order left unpaid (StudyApi.closeOrder).
 */
object PurchaseFlow {
    @JvmStatic
    fun startPayment(onPoints: Function1<*, *>, scope: CoroutineScope, payingState: MutableState<Any?>, messageState: MutableState<Any?>, option: RechargeOption) {
        payingState.value = option.id
        messageState.value = ""
        scope.launch(Dispatchers.IO) {
            val body = JSONObject().put("optionId", option.optionId).put("channel", "alipay").toString()
            val response = try {
                StudyApi.request(AppContext, "/api/points/orders", "POST", body, AuthUtils.getStoredToken(AppContext), 20000)
            } catch (e: Exception) {
                null.also { withContext(Dispatchers.Main) { messageState.value = StudyApi.describeError(e); payingState.value = null } }
            } ?: return@launch
            val order = if (response.status in 200..299) StudyApi.parseOrder(response.body) else null
            if (order?.orderId == null) {
                val text = if (response.status in 200..299) "下单响应缺少订单号" else response.message.ifBlank { "下单失败（${response.status}），请稍后重试" }
                withContext(Dispatchers.Main) { messageState.value = text; payingState.value = null }
                return@launch
            }
            val result = AlipayPayment.pay(PayRequest(order.orderId, order.payUrl)) ?: PaySuccess()
            if (result !is PaySuccess) StudyApi.closeOrder(order.orderId)
            AlipayPayment.postToMain(SuspendArgs(scope, onPoints, option, messageState, payingState), result)
        }
    }
}
