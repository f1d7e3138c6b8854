/*
 * Reacts to the outcome of a password-change request inside a coroutine. It clears the error flag,
 * then either reports success through onResult or turns an ApiError code into UI state held in the
 * shared MutableState fields. Each run works on a fresh copy made by create, which receives the
 * same result, callbacks and states, so the states are shared between copies and whatever reads
 * them. Session errors also remove stored tokens and auth preferences before onDone is called.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.l50;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PasswordChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResult source;
    public final Function1 onResult;
    public final Function0 onDone;
    public final MutableState errorState;
    public final MutableState oldPasswordRequired;
    public final MutableState confirmedState;
    public final MutableState messageState;
    public final MutableState lockedState;

    public PasswordChangeAction(ApiResult result, Function1 function1, Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Continuation continuation) {
        super(2, continuation);
        AppContext appContext = AppContext.INSTANCE;
        this.source = result;
        this.onResult = function1;
        this.onDone = action;
        this.errorState = mutableState;
        this.oldPasswordRequired = mutableState2;
        this.confirmedState = mutableState3;
        this.messageState = mutableState4;
        this.lockedState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance for this run and does not keep the scope; invokeSuspend has
        // no suspension point, so the body runs to completion before invoke returns.
        PasswordChangeAction passwordChangeAction = (PasswordChangeAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        passwordChangeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppContext appContext = AppContext.INSTANCE;
        MutableState mutableState = this.messageState;
        MutableState mutableState2 = this.lockedState;
        return new PasswordChangeAction(this.source, this.onResult, this.onDone, this.errorState, this.oldPasswordRequired, this.confirmedState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The error flag is reset first so a stale value never survives into any of the branches
        // below.
        this.errorState.setValue(false);
        if (this.source.equals(StudyApi.SUCCESS)) {
            // onResult gets the negation of oldPasswordRequired: once an OLD_PASSWORD_REQUIRED
            // reply has set it to true, a later success passes false; otherwise success passes
            // true.
            this.onResult.invoke(Boolean.valueOf(!((Boolean) this.oldPasswordRequired.getValue()).booleanValue()));
        } else {
            // A non-success result that is not an ApiError throws l50 instead of updating any
            // state.
            if (!(this.source instanceof ApiError)) {
                throw new l50(0);
            }
            // The string switch matches with equals and calls hashCode on the code, so the code
            // must not be null; unknown codes fall to default and show the server message
            // unchanged.
            switch (((ApiError) this.source).code) {
                case "PASSWORD_MISMATCH":
                    this.messageState.setValue("两次输入的新密码不一致");
                    return Unit.INSTANCE;
                case "OLD_PASSWORD_REQUIRED":
                    // Marks the old password as needed and confirmed and clears the message, which
                    // also flips the value the next success hands to onResult.
                    this.oldPasswordRequired.setValue(true);
                    this.confirmedState.setValue(true);
                    this.messageState.setValue("");
                    return Unit.INSTANCE;
                case "SAME_PASSWORD":
                    this.messageState.setValue("新密码不能与原密码相同");
                    return Unit.INSTANCE;
                case "INVALID_PASSWORD":
                    this.messageState.setValue("新密码需 8-16 位，且同时包含大写字母、小写字母和数字");
                    return Unit.INSTANCE;
                case "UNAUTHORIZED":
                case "TOKEN_INVALID":
                    // Session is no longer valid: drop stored credentials and leave
                    TokenStore.remove("server_token");
                    TokenStore.remove("server_refresh_token");
                    // Both preference keys are removed in one edit and committed together by
                    // apply.
                    PrefsEditor edit = (PrefsEditor) AppContext.getPrefs("server_store_enc").edit();
                    edit.remove("auth_method");
                    edit.remove("password_set");
                    edit.apply();
                    QuizWidgetState.refreshWidgets();
                    // onDone runs only after the tokens, preferences and widgets are updated.
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                case "PASSWORD_LOCKED":
                    this.lockedState.setValue(true);
                    MutableState mutableState = this.messageState;
                    ApiError apiError = (ApiError) this.source;
                    String str = apiError.message;
                    // A blank server message, empty or whitespace only, is replaced by the fixed
                    // locked text; otherwise the server's wording is shown.
                    if (StringsKt.isBlank(apiError.message)) {
                        str = "尝试次数过多，请稍后再试";
                    }
                    mutableState.setValue(str);
                    return Unit.INSTANCE;
                case "WRONG_PASSWORD":
                    MutableState mutableState2 = this.messageState;
                    ApiError apiError2 = (ApiError) this.source;
                    String str2 = apiError2.message;
                    if (StringsKt.isBlank(apiError2.message)) {
                        str2 = "原密码不正确";
                    }
                    mutableState2.setValue(str2);
                    return Unit.INSTANCE;
                default:
                    MutableState mutableState3 = this.messageState;
                    ApiError apiError3 = (ApiError) this.source;
                    mutableState3.setValue(apiError3.message);
                    return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
