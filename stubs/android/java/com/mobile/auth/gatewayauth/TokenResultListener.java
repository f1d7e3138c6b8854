/*
 * Stand-in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth), a sign-in
 * service that can't be had here. Only the members the app calls exist.
 */
package com.mobile.auth.gatewayauth;

/** Receives the SDK's results as JSON strings ({"code", "msg", "token"}). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
