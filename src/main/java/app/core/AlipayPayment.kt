/*
 * Starts an Alipay checkout for a PayRequest and turns the outcome into a PayResult, where null
 * means success, and hands payment events to the main thread. pay runs its checks in order: a
 * blank payInfo fails first, then a missing Alipay package, then a context that is not an
 * Activity, and only then the blocking PayTask on the IO dispatcher. postToMain wraps the listener
 * and event in a kind-2 DispatchRunnable on the main-looper Handler.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/** What postToMain delivers: a payment outcome (DispatchRunnable kind 2 reads it as a PayResult). */
private typealias PaymentEvent = PayResult

/** Who receives it: DispatchRunnable kind 2 reads it as the recharge page's SuspendArgs. */
private typealias PaymentListener = Any

object AlipayPayment {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** The same main-thread Handler, under the name TaskCoroutine reads. */
    @JvmField
    val handler: Handler = mainHandler

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** 把 [event] 投递到主线程交给 [listener] */
    fun postToMain(listener: PaymentListener, event: PaymentEvent) {
        mainHandler.post(DispatchRunnable(listener, 2, event))
    }

    /**
     * 拉起支付宝完成支付。支付成功返回 null；用户取消返回 [PayResult.Cancelled]，
     * 其余情况返回带订单号的 [PayResult.Error]。
     */
    suspend fun pay(request: PayRequest): PayResult? {
        // Mapping null to an empty string lets one isBlank check reject both a null and a
        // whitespace-only payInfo.
        val payInfo = request.payInfo.orEmpty()
        if (payInfo.isBlank()) {
            return PayResult.Error("支付宝下单失败，请稍后重试；订单号 ${request.orderNo}")
        }

        // When the context is null the install check is skipped, but the Activity cast below still
        // fails, so the caller gets the "cannot launch" error.
        val context: Context? = app.context
        // 未装支付宝客户端时提前给出可读错误；查询抛出的任何异常都视作未装。
        if (context != null) {
            val hasAlipay = runCatching {
                context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
                true
            }.getOrDefault(false)
            if (!hasAlipay) return PayResult.Error("未检测到支付宝客户端，请安装后重试；订单号 ${request.orderNo}")
        }

        // The elvis turns a null block result into an error, which happens when the context is not
        // an Activity.
        val payResult = withContext(Dispatchers.IO) {
            // 支付宝须在 Activity 语境下展示收银台；PayTask 为阻塞调用
            val activity = context as? Activity ?: return@withContext null
            AlipayPayResult(PayTask(activity).payV2(payInfo, true))
        } ?: return PayResult.Error("无法拉起支付宝，请确认已安装后重试；订单号 ${request.orderNo}")
        val resultStatus = payResult.resultStatus
        // For example, "9000" returns null, "6001" returns Cancelled, and an unlisted status such
        // as "5000" yields "支付失败（5000）" plus the order number.
        return when (resultStatus) {
            "9000" -> null
            "4000", "8000" -> PayResult.Error(
                "支付未完成，请稍后重试；订单号 ${request.orderNo}",
            )
            "6001" -> PayResult.Cancelled
            else -> PayResult.Error("支付失败（$resultStatus）；订单号 ${request.orderNo}")
        }
    }

    /** 支付宝客户端包名 */
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    /** 兑换页展示的购买须知。 */
    val purchaseNotice: String =
        """
        · 本商品为一次性购买，不含订阅，不会自动续费。
        · 安卓端通过支付宝付款，金额以支付宝收银台显示为准。
        · 付款成功并确认到账后积分即时发放；如遇扣款未到账，重新进入本页会自动同步。
        · 积分权益一经充值不支持退款；如有疑问可经「我的」页投诉渠道联系我们。
        """.trimIndent()
}
