/*
 * Stand-in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth), a sign-in
 * service that can't be had here. Only the members the app calls exist.
 */
package com.mobile.auth.gatewayauth;

/** The SDK's log switch; the stand-in writes no log. */
public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
