/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app), a billing service that can't be had
 * here. Only the members the app calls exist.
 *
 * The stand-in has no cashier to open, so no payment ever completes: payV2 answers at once with
 * resultStatus "6001", the SDK's code for a payment the user did not finish, which the app shows as
 * cancelled. It never answers "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Would show the Alipay cashier for orderInfo; the stand-in returns the unfinished result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // "6001": the SDK's code for a payment the user left unfinished.
        result.put("resultStatus", "6001");
        result.put("memo", "此版本不含支付宝支付");
        result.put("result", "");
        return result;
    }
}
