/*
 * Stand-in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth), a sign-in
 * service that can't be had here. Only the members the app calls exist.
 *
 * The stand-in has no carrier to ask, so one-tap login is never available on this device: the
 * environment check answers false and every token request fails with code 600009 (the carrier
 * can't be identified), which the app turns into its "use account and password" message.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** The SDK's code for "the carrier can't be identified" (no SIM, emulator). */
    public static final String CODE_NO_CARRIER = "600009";

    private static PhoneNumberAuthHelper instance;

    private final TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.listener != listener) {
            instance = new PhoneNumberAuthHelper(listener);
        }
        return instance;
    }

    /** The app's SDK key; the stand-in needs none. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** No carrier network can be used for authentication here. */
    public boolean checkEnvAvailable() {
        return false;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void userControlAuthPageCancel() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    /** Answers at once through the listener's onTokenFailed: this device can't do one-tap login. */
    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"" + CODE_NO_CARRIER + "\",\"msg\":\"无法判断运营商\"}");
        }
    }

    /** No login page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
