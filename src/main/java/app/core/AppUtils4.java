/*
 * Turns the JSON results of a one-click phone login into actions on StudyApi. Each callback parses
 * the JSON into a TokenRet, and a parse failure is treated like a missing result. On success, the
 * stored login callback gets the token and the login page is closed. Other outcomes dismiss the
 * login page, with a message picked from a fixed text for the code, the result's own msg, or a
 * generic fallback. The class also keeps a mode value, has a no-op onMeasure, and passes protocol
 * lists to OkHttp for their ALPN names.
 */
package app.core;

import android.graphics.Typeface;
import android.view.KeyEvent;
import androidx.compose.foundation.text.KeyCommand;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public class AppUtils4 implements TokenResultListener {
    public final int mode;

    public AppUtils4(int mode) {
        this.mode = mode;
    }

    // Both arguments are ignored; this variant always uses mode 4.
    public AppUtils4(int first, int second) {
        this.mode = 4;
    }

    @Override
    public void onTokenFailed(final String ret) {
        Object parsed;
        Intrinsics.checkNotNullParameter(ret, "ret");
        // A thrown parse error is wrapped by toErrorResult, and the Failure check below turns it
        // into null, so bad JSON takes the same path as a result with no code.
        try {
            parsed = TokenRet.fromJson(ret);
        }
        catch (Throwable e) {
            parsed = StudyScreenKt.toErrorResult(e);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        final TokenRet tokenRet = (TokenRet)parsed;
        // Code 700000 dismisses the login page with a null message and skips message selection
        // entirely.
        if (Intrinsics.areEqual((tokenRet != null) ? tokenRet.getCode() : null, "700000")) {
            StudyApi.dismissLoginPage(null);
        }
        else {
            final String s = (tokenRet != null) ? tokenRet.getCode() : null;
            final String s2 = (tokenRet != null) ? tokenRet.getMsg() : null;
            Object o2 = null;
            if (s != null) {
                // Only three codes have fixed texts, and 600010 and 600011 share the same one; any
                // other code leaves o2 null.
                switch (s) {
                    case "600009": {
                        o2 = "当前设备无法识别运营商（模拟器不支持），请使用账号密码登录";
                        break;
                    }
                    case "600010": {
                        o2 = "当前网络不支持一键登录，请切换蜂窝网络后重试";
                        break;
                    }
                    case "600011": {
                        o2 = "当前网络不支持一键登录，请切换蜂窝网络后重试";
                        break;
                    }
                }
            }
            String message = (String)o2;
            // Fallback order is the fixed text for the code, then the result's msg if not blank,
            // then the generic failure text; e.g. an unlisted code with msg "   " ends with the
            // generic text.
            if (message == null) {
                if (s2 != null) {
                    String b;
                    if (StringUtils.isBlank(s2)) {
                        b = null;
                    }
                    else {
                        b = s2;
                    }
                    if ((message = b) == null) {
                        message = "一键登录失败，请改用其它方式登录";
                    }
                }
                else {
                    message = "一键登录失败，请改用其它方式登录";
                }
            }
            StudyApi.dismissLoginPage(message);
        }
    }

    @Override
    public void onTokenSuccess(final String ret) {
        Object o;
        Intrinsics.checkNotNullParameter(ret, "ret");
        try {
            o = TokenRet.fromJson(ret);
        }
        catch (Throwable e) {
            o = StudyScreenKt.toErrorResult(e);
        }
        // Same parse-and-discard pattern as onTokenFailed: a parse failure leaves tokenRet null.
        if (o instanceof Failure) {
            o = null;
        }
        final TokenRet tokenRet = (TokenRet)o;
        // Breaking out of this block goes to the msg-based dismissal below; falling through
        // reaches the dismissal with the parse-failure text held in o.
        resolveMessage: {
            if (tokenRet == null) {
                o = "授权结果解析失败";
            }
            else {
                final String code = tokenRet.getCode();
                // A null code and any code not listed in the switch both use the result's msg.
                if (code == null) {
                    break resolveMessage;
                }
                switch (code) {
                    default: {
                        break resolveMessage;
                    }
                    case "600000": {
                        final String token = tokenRet.getToken();
                        final Function3 loginCallback = StudyApi.loginCallback;
                        // With no pending callback the success is dropped and the login page is
                        // left as is.
                        if (loginCallback == null) {
                            return;
                        }

                        // The callback is cleared before quitLoginPage and the invoke, so a second
                        // success result finds null and returns early.
                        StudyApi.loginCallback = null;
                        // An error from quitLoginPage is discarded so that the callback still
                        // receives the token.
                        try {
                            final PhoneNumberAuthHelper phoneAuthHelper = StudyApi.phoneAuthHelper;
                            if (phoneAuthHelper != null) {
                                phoneAuthHelper.quitLoginPage();
                            }
                        }
                        catch (Throwable e) {
                            StudyScreenKt.toErrorResult(e);
                        }
                        loginCallback.invoke(true, token, null);
                        return;
                    }
                    case "600001": {
                        // Code 600001 returns without dismissing anything.
                        return;
                    }
                    case "700000": {
                        StudyApi.dismissLoginPage(null);
                        return;
                    }
                }
            }
            StudyApi.dismissLoginPage((String)o);
            return;
        }
        final String msg = tokenRet.getMsg();
        // A blank or null-equivalent msg is replaced by a shorter generic failure text than the
        // one onTokenFailed uses.
        o = (StringUtils.isBlank(msg) ? "一键登录失败" : msg);
        StudyApi.dismissLoginPage((String)o);
    }


    /** Compose PopupLayoutHelperImpl.setGestureExclusionRects: a no-op below API 29 (GestureExclusionRects overrides it). */
    public void onMeasure(android.view.View view, int width, int height) {
    }

    /** okhttp Platform.alpnProtocolNames: the ALPN names of the protocols, HTTP/1.0 left out. */
    public static List<String> toProtocolNames(List protocols) {
        return okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols);
    }
}
