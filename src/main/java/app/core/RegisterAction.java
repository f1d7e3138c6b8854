/*
 * Checks a login or registration form held in Compose MutableState fields and, when every check
 * passes, starts an AuthSubmitTask on the IO dispatcher. invoke reads the states in a fixed order:
 * the busy flag, the required fields, the register-only format and confirmation checks, the
 * captcha, then the stored lockout time. The first failing check writes errorMessage and stops.
 * The launched task receives the same state objects, so it and the UI share them. submitting is
 * set to true before the launch, so repeated taps are ignored until it is set back to false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterAction implements Action {
    public final MutableState registerMode;
    public final CoroutineScope scope;
    public final MutableState submitting;
    public final MutableState username;
    public final MutableState password;
    public final MutableState errorMessage;
    public final MutableState confirmPassword;
    public final MutableState captcha;
    public final MutableState captchaKey;
    public final MutableState captchaInput;
    public final MutableState captchaStatus;
    public final Function1 onRegister;
    public final MutableState resultState;
    public final MutableState sessionState;
    public final MutableState accountState;
    public final MutableState dialogState;

    /**
     * Stores each state handle itself rather than its current value, so every check in invoke
     * reads what the UI holds at that moment.
     */
    public RegisterAction(final MutableState registerMode, final CoroutineScope scope, final MutableState submitting, final MutableState username, final MutableState password, final MutableState errorMessage, final MutableState confirmPassword, final MutableState captcha, final MutableState captchaKey, final MutableState captchaInput, final MutableState captchaStatus, final Function1 onRegister, final MutableState resultState, final MutableState sessionState, final MutableState accountState, final MutableState dialogState) {
        final SecureStore store = SecureStore.INSTANCE;
        this.registerMode = registerMode;
        this.scope = scope;
        this.submitting = submitting;
        this.username = username;
        this.password = password;
        this.errorMessage = errorMessage;
        this.confirmPassword = confirmPassword;
        this.captcha = captcha;
        this.captchaKey = captchaKey;
        this.captchaInput = captchaInput;
        this.captchaStatus = captchaStatus;
        this.onRegister = onRegister;
        this.resultState = resultState;
        this.sessionState = sessionState;
        this.accountState = accountState;
        this.dialogState = dialogState;
    }

    /** Action's body: the form check and submit below. */
    @Override
    public final Object a() {
        // Delegates to invoke, so both entry points run the same checks and both return Unit.
        return invoke();
    }

    @Override
    public final Object invoke() {
        final SecureStore store = SecureStore.INSTANCE;
        // The mode is read once up front; it decides whether the format and confirmation checks
        // run, and it is passed on to the task.
        final boolean isRegister = (Boolean) this.registerMode.getValue();
        final MutableState submitting = this.submitting;
        // While a submission is in flight the whole method does nothing, which guards against
        // double submission.
        if (!(Boolean) submitting.getValue()) {
            // Only the username is trimmed; the password is checked as typed, so surrounding
            // spaces count toward its length.
            final String name = StringsKt.trim((String) this.username.getValue()).toString();
            final int length = name.length();
            final MutableState errorMessage = this.errorMessage;
            final MutableState password = this.password;
            // Both fields must be non-empty in either mode; a username of three spaces trims to
            // length 0 and falls through to the message in the else branch.
            if (length != 0 && ((String) password.getValue()).length() != 0) {
                final MutableState confirmPassword = this.confirmPassword;
                // In login mode these four checks are skipped and control goes straight to the
                // captcha step.
                if (isRegister) {
                    // Each register check writes its own message and returns at once, so only the
                    // first failure is shown.
                    if (!ck.username.e(name)) {
                        errorMessage.setValue("\u7528\u6237\u540d\u53ea\u80fd\u7528\u82f1\u6587\u548c\u6570\u5b57\uff0c\u6700\u957f 12 \u4f4d");
                        return Unit.INSTANCE;
                    }
                    if (!ck.password.e((String) password.getValue())) {
                        errorMessage.setValue("\u5bc6\u7801\u9700 8-16 \u4f4d\uff0c\u4e14\u540c\u65f6\u5305\u542b\u5927\u5199\u5b57\u6bcd\u3001\u5c0f\u5199\u5b57\u6bcd\u548c\u6570\u5b57");
                        return Unit.INSTANCE;
                    }
                    if (((String) confirmPassword.getValue()).length() == 0) {
                        errorMessage.setValue("\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801\u4ee5\u5b8c\u6210\u786e\u8ba4");
                        return Unit.INSTANCE;
                    }
                    // The comparison is exact, so case and whitespace must match too.
                    if (!Intrinsics.areEqual((String) confirmPassword.getValue(), (String) password.getValue())) {
                        errorMessage.setValue("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u6838\u5bf9\u540e\u91cd\u65b0\u8f93\u5165");
                        return Unit.INSTANCE;
                    }
                }
                final MutableState captcha = this.captcha;
                final pa3 value = (pa3) captcha.getValue();
                final CoroutineScope scope = this.scope;
                final MutableState captchaKey = this.captchaKey;
                final MutableState captchaInput = this.captchaInput;
                final MutableState captchaStatus = this.captchaStatus;
                // A null captcha value means none is available. The error text held by
                // ExpiringCache is shown in preference to the fixed default when it is not blank,
                // and loadQuizData is called with the captcha states and true.
                if (value == null) {
                    final CachedItem cached = ExpiringCache.cachedValue;
                    final String loadError = (String) ExpiringCache.textState.getValue();
                    errorMessage.setValue(StringsKt.isBlank(loadError)
                            ? "\u4eba\u673a\u9a8c\u8bc1\u6ca1\u52a0\u8f7d\u51fa\u6765\uff0c\u8bf7\u70b9\u4e00\u4e0b\u56fe\u7247\u91cd\u8bd5"
                            : loadError);
                    StudyScreenKt.loadQuizData(scope, captcha, captchaKey, captchaInput, captchaStatus, true);
                } else if (StringsKt.isBlank((String) captchaInput.getValue())) {
                    errorMessage.setValue("\u8bf7\u5148\u8f93\u5165\u56fe\u7247\u4e0a\u7684\u5b57\u7b26\u5b8c\u6210\u4eba\u673a\u9a8c\u8bc1");
                } else {
                    // The remaining lock time is lock_until minus now, floored at zero. With no
                    // stored value the default 0 makes it negative, then 0, so the submission
                    // proceeds. With lock_until 30000 ms ahead it is 30000, and the method returns
                    // without setting any message.
                    final long remaining = SecureStore.open("server_store_enc").prefs.getLong("lock_until", 0L) - System.currentTimeMillis();
                    // Nothing is submitted while a lockout period is still running.
                    if ((remaining < 0L ? 0L : remaining) <= 0L) {
                        // submitting is set before the launch so that a second invoke during the
                        // request returns immediately.
                        submitting.setValue(Boolean.TRUE);
                        errorMessage.setValue("");
                        // The cached item and its timestamp are cleared before each attempt.
                        final CachedItem previous = ExpiringCache.cachedValue;
                        ExpiringCache.cachedValue = null;
                        ExpiringCache.cachedAt = 0L;
                        // The task runs on Dispatchers.IO inside the caller's scope, so it is
                        // cancelled along with that scope. It gets the trimmed name and the
                        // captcha value read above, while the password and the other fields are
                        // passed as live states.
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new AuthSubmitTask(isRegister, name, value, scope, password, captchaInput, this.onRegister, submitting, captcha, captchaKey, captchaStatus, this.resultState, this.sessionState, errorMessage, this.accountState, this.dialogState, confirmPassword,
                                null));
                    }
                }
            } else {
                errorMessage.setValue("\u8bf7\u586b\u5199\u7528\u6237\u540d\u548c\u5bc6\u7801");
            }
        }
        return Unit.INSTANCE;
    }
}
