/*
 * Suspend lambda that carries out a points recharge for one option, using two MutableState
 * holders, a result callback and a coroutine scope. The label-1 job loads pay info. When its
 * enabled flag is false, it launches a label-0 job that clears the first holder and passes
 * everything to PurchaseFlow.startPayment. When the flag is true, it creates an order by POST,
 * requests mock-pay for the returned order id, and launches a OneKeyLoginTask on the same scope
 * with the resulting error text (null on success) and the order result. invoke always runs a fresh
 * copy made by create.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PointsOrderPurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by the constructor, which is chosen by parameter order: 0 means hand off to
     * payment, 1 means check pay info and run the order flow.
     */
    public final int label;
    public final CoroutineScope scope;
    public final RechargeOption option;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Function1 onResult;

    /**
     * Constructor with the scope first, which sets label 1.
     */
    public PointsOrderPurchaseJob(CoroutineScope scope, RechargeOption option, MutableState firstState, MutableState secondState, Function1 onResult, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.label = 1;
        AppContext appContext = AppContext.INSTANCE;
        this.scope = scope;
        this.option = option;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onResult = onResult;
    }

    /**
     * Constructor with the option first, which sets label 0.
     */
    public PointsOrderPurchaseJob(RechargeOption option, MutableState firstState, MutableState secondState, CoroutineScope scope, Function1 onResult, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.label = 0;
        AppContext appContext = AppContext.INSTANCE;
        this.option = option;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scope = scope;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Builds a copy bound to the given continuation, runs its body with Unit, and returns Unit
        // regardless of the body's result.
        int label = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuationCallback = (Continuation) continuationArg;
        switch (label) {
            case 0: {
                PointsOrderPurchaseJob job = (PointsOrderPurchaseJob) create(coroutineScope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                PointsOrderPurchaseJob job = (PointsOrderPurchaseJob) create(coroutineScope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        // Each label is copied through the constructor that sets the same label, so the copy takes
        // the same branch.
        switch (this.label) {
            case 0: {
                AppContext appContext = AppContext.INSTANCE;
                Function1 onResult = this.onResult;
                return new PointsOrderPurchaseJob(this.option, this.firstState, this.secondState, this.scope, onResult, continuationCallback);
            }
            default: {
                AppContext appContext = AppContext.INSTANCE;
                MutableState secondState = this.secondState;
                Function1 onResult = this.onResult;
                return new PointsOrderPurchaseJob(this.scope, this.option, this.firstState, secondState, onResult, continuationCallback);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int label = this.label;
            Unit unit = Unit.INSTANCE;
            switch (label) {
                case 0: {
                    StudyScreenKt.throwIfFailed(result);
                    MutableState firstState = this.firstState;
                    // The first holder is cleared before the payment flow receives it.
                    firstState.setValue(null);
                    AppContext appContext = AppContext.INSTANCE;
                    Function1 onResult = this.onResult;
                    RechargeOption option = this.option;
                    PurchaseFlow.startPayment(onResult, this.scope, firstState, this.secondState, option);
                    return unit;
                }
                default: {
                    // Starts empty so that a missing stored token sends an empty token to the
                    // mock-pay request.
                    String fallbackToken = "";
                    StudyScreenKt.throwIfFailed(result);
                    AppContext appContext = AppContext.INSTANCE;
                    boolean enabled = StudyApi.loadPayInfo().enabled;
                    MutableState secondState = this.secondState;
                    MutableState firstState = this.firstState;
                    RechargeOption option = this.option;
                    if (!enabled) {
                        Function1 onResult = this.onResult;
                        CoroutineScope scope = this.scope;
                        // With the flag false, a label-0 job is launched with no continuation and
                        // reuses this job's option, holders, scope and callback.
                        Toaster2.launch$default(scope, null, new PointsOrderPurchaseJob(option, firstState, secondState, scope, onResult, null), 3);
                    } else {
                        String optionId = option.optionId;
                        // The request body is a JSON object with the single field optionId.
                        String requestBody = new JSONObject().put("optionId", optionId).toString();
                        Intrinsics.checkNotNullExpressionValue(requestBody, "toString(...)");
                        OrderResult orderResult;
                        createOrder: {
                            HttpResponse response;
                            try {
                                String token = SecureStore.get("server_token");
                                if (token.length() <= 0) {
                                    // migrate a token left in the old encrypted preferences
                                    token = AppContext.getPrefs("server_store_enc").prefs.getString("token", "");
                                    // A null from getString is treated as an empty token, so the
                                    // migration below is skipped.
                                    if (token == null) {
                                        token = "";
                                    }
                                    if (token.length() > 0) {
                                        SecureStore.put("server_token", token);
                                        PrefsEditor editor = (PrefsEditor) AppContext.getPrefs("server_store_enc").edit();
                                        editor.remove("token");
                                        editor.apply();
                                    }
                                }
                                // Any exception during token lookup or the request becomes an
                                // OrderResult holding only an error text, and the labeled break
                                // skips the status handling.
                                response = StudyApi.request(appContext, "/api/points/orders", "POST", requestBody, token, 20000);
                            } catch (Exception e) {
                                String error = StudyApi.describeError(e);
                                orderResult = new OrderResult(null, error);
                                break createOrder;
                            }
                            int statusCode = response.statusCode;
                            // For a 2xx status the body must contain orderId. A parse error or a
                            // missing field becomes a Failure via toErrorResult, which maps to
                            // null and then to the fixed missing-order-number message; for
                            // example, status 201 with body {} takes this path.
                            if (200 <= statusCode && statusCode < 300) {
                                Object parsed;
                                try {
                                    String body = response.body;
                                    parsed = new JSONObject(body).getString("orderId");
                                } catch (Throwable th) {
                                    parsed = StudyScreenKt.toErrorResult(th);
                                }
                                String orderId = (String) (parsed instanceof Failure ? null : parsed);
                                if (orderId != null) {
                                    orderResult = new OrderResult(orderId, null);
                                } else {
                                    orderResult = new OrderResult(null, "下单响应缺少订单号");
                                }
                            } else {
                                String errorMessage = response.errorMessage;
                                // For a non-2xx status the server message is used unless it is
                                // blank. If blank, wrapStatus puts the status code, such as 500,
                                // between a fixed prefix and suffix.
                                String error = StringUtils.isBlank(errorMessage)
                                        ? MessageText.wrapStatus(statusCode, "下单失败（", "），请稍后重试") : errorMessage;
                                orderResult = new OrderResult(null, error);
                            }
                        }
                        String createdOrderId = orderResult.orderId;
                        String error;
                        // Without an order id, mock-pay is skipped and the order-creation error is
                        // passed on.
                        if (createdOrderId == null) {
                            error = orderResult.error;
                        } else {
                            mockPay: {
                                HttpResponse payResponse;
                                try {
                                    // The order id is embedded in the path; for example, id abc
                                    // gives /api/points/orders/abc/mock-pay. The request is sent
                                    // with no body.
                                    String path = "/api/points/orders/" + createdOrderId + "/mock-pay";
                                    String token = SecureStore.get("server_token");
                                    // Repeats the token lookup and legacy migration used for order
                                    // creation, collecting the result through fallbackToken.
                                    if (token.length() <= 0) {
                                        String stored = AppContext.getPrefs("server_store_enc").prefs.getString("token", "");
                                        if (stored != null) {
                                            fallbackToken = stored;
                                        }
                                        if (fallbackToken.length() > 0) {
                                            SecureStore.put("server_token", fallbackToken);
                                            PrefsEditor editor = (PrefsEditor) AppContext.getPrefs("server_store_enc").edit();
                                            editor.remove("token");
                                            editor.apply();
                                        }
                                        token = fallbackToken;
                                    }
                                    payResponse = StudyApi.request(appContext, path, "POST", null, token, 20000);
                                } catch (Exception e) {
                                    error = StudyApi.describeError(e);
                                    break mockPay;
                                }
                                String errorCode = payResponse.errorCode;
                                int payStatus = payResponse.statusCode;
                                // A 2xx status leaves the error null, which is the success signal
                                // passed on.
                                if (200 <= payStatus && payStatus < 300) {
                                    error = null;
                                } else {
                                    // The fixed test-top-up-not-enabled text is used when the code
                                    // is MOCK_PAY_DISABLED, or the status is 404 with a blank
                                    // code. Any other failure uses the server message, or status
                                    // text when that is blank; for example, 404 with code
                                    // NOT_FOUND takes the server message.
                                    boolean mockPayDisabled = errorCode.equals("MOCK_PAY_DISABLED");
                                    error = "测试直充未开启";
                                    if (!mockPayDisabled && (payStatus != 404 || !StringUtils.isBlank(errorCode))) {
                                        error = payResponse.errorMessage;
                                        if (StringUtils.isBlank(error)) {
                                            error = MessageText.wrapStatus(payStatus, "自动到账失败（", "）");
                                        }
                                    }
                                }
                            }
                        }
                        AppContext context = AppContext.INSTANCE;
                        Function1 onResult = this.onResult;
                        CoroutineScope scope = this.scope;
                        // The result task receives the error, the order result, the callback, the
                        // option, both holders and the scope, and is launched with no
                        // continuation.
                        Toaster2.launch$default(scope, null, new OneKeyLoginTask(error, orderResult, onResult, option, secondState, firstState, scope, null), 3);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses generic erasure to throw any throwable, checked or not, unchanged and without wrapping.
     * Its return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
