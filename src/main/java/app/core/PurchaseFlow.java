package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** The recharge page's payment step after the test top-up was refused (OneKeyLoginTask body 4). */
public final class PurchaseFlow {
    private PurchaseFlow() {
    }

    /**
     * GUESS: the first commit holds no step that creates an Alipay order (AlipayPayment.pay needs a
     * PayRequest from the server), so this only shows the not-enabled text in the message state.
     */
    public static void startPayment(Function1 onPoints, CoroutineScope scope, MutableState payingState, MutableState messageState, RechargeOption option) {
        messageState.setValue("\u6d4b\u8bd5\u76f4\u5145\u672a\u5f00\u542f");
    }
}
