/*
 * Coroutine body that applies the LoginResult of an account password request to Compose state.
 * invokeSuspend first clears the loading flag, reloads quiz data through StudyScreenKt and empties
 * the password input, then branches on the result. Success saves the account and marks the
 * password as set. Not-found and wrong-password results record a failed attempt and show a
 * message; other LoginFailure results show their own message. create copies every captured value
 * onto a new instance for a continuation, and invoke builds one and runs it at once.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 处理账户密码请求的结果并更新界面状态
 */
public final class PasswordSetupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a LoginSuccess, one of the three StudyApi constants checked below, or a
     * LoginFailure; any other value makes invokeSuspend throw FontLoader.
     */
    public final LoginResult state;
    public final String username;
    public final boolean fromSettings;
    public final Function1 onSuccess;
    public final MutableState loading;
    public final CoroutineScope scope;
    public final MutableState passwordHint;
    public final MutableState confirmError;
    public final MutableState passwordInput;
    public final MutableState passwordError;
    public final MutableState loginType;
    public final MutableState passwordSaved;
    public final MutableState message;
    public final MutableState saveSuccess;
    public final MutableState userId;
    public final MutableState errorText;

    public PasswordSetupAction(LoginResult state, String username, boolean fromSettings, Function1 onSuccess, MutableState loading, CoroutineScope scope, MutableState passwordHint, MutableState confirmError, MutableState passwordInput, MutableState passwordError, MutableState loginType, MutableState passwordSaved, MutableState message, MutableState saveSuccess, MutableState userId, MutableState errorText, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        AppContext appContext = AppContext.INSTANCE;
        this.state = state;
        this.username = username;
        this.fromSettings = fromSettings;
        this.onSuccess = onSuccess;
        this.loading = loading;
        this.scope = scope;
        this.passwordHint = passwordHint;
        this.confirmError = confirmError;
        this.passwordInput = passwordInput;
        this.passwordError = passwordError;
        this.loginType = loginType;
        this.passwordSaved = passwordSaved;
        this.message = message;
        this.saveSuccess = saveSuccess;
        this.userId = userId;
        this.errorText = errorText;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through throwIfFailed before any state changes; the body never
        // suspends, so it finishes within this one call.
        StudyScreenKt.throwIfFailed(obj);
        Boolean bool = Boolean.FALSE;
        // Loading is reset and the input cleared before the branch, so both happen for every
        // result kind, including the one that throws.
        this.loading.setValue(bool);
        MutableState hint = this.passwordHint;
        MutableState confirm = this.confirmError;
        MutableState input = this.passwordInput;
        MutableState error = this.passwordError;
        StudyScreenKt.loadQuizData(this.scope, hint, confirm, input, error, true);
        input.setValue("");
        LoginResult result = this.state;
        boolean succeeded = result instanceof LoginSuccess;
        MutableState messageState = this.message;
        if (succeeded) {
            String name = this.username;
            UserDataStore.switchAccount(name);
            LoginSuccess success = (LoginSuccess) result;
            // The id handed on is the success's points field, used as it stands.
            int id = success.points;
            String token = success.token;
            AuthUtils.saveAccount(name, token, success.refreshToken);
            AuthUtils.resetLockState();
            AuthUtils.saveAuthMethod("pwd");
            // The flag is written through the wrapper's delegate SharedPreferences editor and then
            // applied through the wrapper.
            PrefsEditorImpl editor = (PrefsEditorImpl) AppContext.prefs("server_store_enc").edit();
            ((SharedPreferences.Editor) editor.delegate).putBoolean("password_set", true);
            editor.apply();
            MutableState loginTypeState = this.loginType;
            loginTypeState.setValue("pwd");
            this.passwordSaved.setValue(Boolean.TRUE);
            QuizWidgetState.refreshWidgets();
            messageState.setValue("");
            // From settings, the screen's own success state receives the id; otherwise the id goes
            // to the caller's onSuccess.
            if (this.fromSettings) {
                this.saveSuccess.setValue(Boolean.TRUE);
                this.userId.setValue(new Integer(id));
                this.errorText.setValue("");
            } else {
                this.onSuccess.invoke(new Integer(id));
            }
        } else if (result.equals(StudyApi.ACCOUNT_NOT_FOUND)) {
            // A positive return selects the message with lockMillis / 60000 appended (integer
            // division, so 150000 gives 2); zero or less selects the plain retry message.
            long lockMillis = AuthUtils.recordFailedAttempt();
            messageState.setValue(lockMillis > 0 ? "\u8be5\u7528\u6237\u540d\u4e0d\u5b58\u5728\uff0c\u5df2\u9501\u5b9a " + (lockMillis / 60000) + " \u5206\u949f" : "\u8be5\u7528\u6237\u540d\u4e0d\u5b58\u5728\uff0c\u8bf7\u786e\u8ba4\u540e\u91cd\u8bd5\uff0c\u6216\u4f7f\u7528\u624b\u673a\u53f7\u4e00\u952e\u767b\u5f55");
        } else if (result.equals(StudyApi.PASSWORD_WRONG)) {
            // Same rule as the not-found case, with its own pair of fixed messages.
            long lockMillis = AuthUtils.recordFailedAttempt();
            messageState.setValue(lockMillis > 0 ? "\u5bc6\u7801\u9519\u8bef\uff0c\u5df2\u9501\u5b9a " + (lockMillis / 60000) + " \u5206\u949f" : "\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
        } else if (result.equals(StudyApi.ACCOUNT_REGISTERED)) {
            // Unlike the two cases above, no failed attempt is recorded here.
            messageState.setValue("\u8be5\u7528\u6237\u540d\u5df2\u88ab\u6ce8\u518c\uff0c\u8bf7\u66f4\u6362\u540e\u91cd\u8bd5");
        } else {
            // A result not matched above must be a LoginFailure; any other type throws
            // FontLoader(0) after loading and input were already reset.
            if (!(result instanceof LoginFailure)) {
                throw new FontLoader(0);
            }
            messageState.setValue(((LoginFailure) result).message);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppContext appContext = AppContext.INSTANCE;
        return new PasswordSetupAction(this.state, this.username, this.fromSettings, this.onSuccess, this.loading, this.scope, this.passwordHint, this.confirmError, this.passwordInput, this.passwordError, this.loginType, this.passwordSaved, this.message, this.saveSuccess, this.userId, this.errorText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the CoroutineScope and obj2 the continuation; the result is Unit.
        return ((PasswordSetupAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
