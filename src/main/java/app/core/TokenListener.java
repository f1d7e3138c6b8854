package app.core;

import com.mobile.auth.gatewayauth.TokenResultListener;

/** The one-tap login token listener by kind; it hands each result to AppUtils4 of that kind. */
public final class TokenListener implements TokenResultListener {
    public final AppUtils4 target;

    public TokenListener(int kind) {
        this.target = new AppUtils4(kind);
    }

    @Override
    public void onTokenSuccess(String ret) {
        this.target.onTokenSuccess(ret);
    }

    @Override
    public void onTokenFailed(String ret) {
        this.target.onTokenFailed(ret);
    }
}
