package app.core;

import kotlin.jvm.functions.Function1;

import app.core.a72;
import app.core.ab0;
import app.core.gj3;
import app.core.kk1;
import app.core.l50;
import app.core.lm3;
import app.core.q21;
import app.core.ry3;
import app.core.sc0;
import app.core.tc0;
import app.core.tu;
import app.core.u21;

public final class PasswordChangeAction extends lm3 implements u21 {
    public final ApiResult source;
    public final Function1 onResult;
    public final q21 onDone;
    public final a72 errorState;
    public final a72 oldPasswordRequired;
    public final a72 confirmedState;
    public final a72 messageState;
    public final a72 lockedState;

    public PasswordChangeAction(ApiResult result, Function1 function1, q21 action, a72 mutableState, a72 mutableState2, a72 mutableState3, a72 mutableState4, a72 mutableState5, ab0 continuation) {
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
    public final Object d(Object obj, Object obj2) {
        PasswordChangeAction passwordChangeAction = (PasswordChangeAction) j((sc0) obj, (ab0) obj2);
        ry3 unit = ry3.a;
        passwordChangeAction.m(unit);
        return unit;
    }

    @Override
    public final ab0 j(Object obj, ab0 continuation) {
        AppContext appContext = AppContext.INSTANCE;
        a72 mutableState = this.messageState;
        a72 mutableState2 = this.lockedState;
        return new PasswordChangeAction(this.source, this.onResult, this.onDone, this.errorState, this.oldPasswordRequired, this.confirmedState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        tc0 coroutineSingletons = tc0.COROUTINE_SUSPENDED;
        kk1.m1(obj);
        this.errorState.setValue(false);
        if (this.source.equals(StudyApi.SUCCESS)) {
            this.onResult.invoke(Boolean.valueOf(!((Boolean) this.oldPasswordRequired.getValue()).booleanValue()));
        } else {
            if (!(this.source instanceof ApiError)) {
                throw new l50(0);
            }
            switch (((ApiError) this.source).code) {
                case "PASSWORD_MISMATCH":
                    this.messageState.setValue("两次输入的新密码不一致");
                    return ry3.a;
                case "OLD_PASSWORD_REQUIRED":
                    this.oldPasswordRequired.setValue(true);
                    this.confirmedState.setValue(true);
                    this.messageState.setValue("");
                    return ry3.a;
                case "SAME_PASSWORD":
                    this.messageState.setValue("新密码不能与原密码相同");
                    return ry3.a;
                case "INVALID_PASSWORD":
                    this.messageState.setValue("新密码需 8-16 位，且同时包含大写字母、小写字母和数字");
                    return ry3.a;
                case "UNAUTHORIZED":
                case "TOKEN_INVALID":
                    // Session is no longer valid: drop stored credentials and leave
                    TokenStore.remove("server_token");
                    TokenStore.remove("server_refresh_token");
                    tu edit = (tu) AppContext.getPrefs("server_store_enc").edit();
                    edit.remove("auth_method");
                    edit.remove("password_set");
                    edit.apply();
                    QuizWidgetState.refreshWidgets();
                    this.onDone.a();
                    return ry3.a;
                case "PASSWORD_LOCKED":
                    this.lockedState.setValue(true);
                    a72 mutableState = this.messageState;
                    ApiError apiError = (ApiError) this.source;
                    String str = apiError.message;
                    if (gj3.w0(apiError.message)) {
                        str = "尝试次数过多，请稍后再试";
                    }
                    mutableState.setValue(str);
                    return ry3.a;
                case "WRONG_PASSWORD":
                    a72 mutableState2 = this.messageState;
                    ApiError apiError2 = (ApiError) this.source;
                    String str2 = apiError2.message;
                    if (gj3.w0(apiError2.message)) {
                        str2 = "原密码不正确";
                    }
                    mutableState2.setValue(str2);
                    return ry3.a;
                default:
                    a72 mutableState3 = this.messageState;
                    ApiError apiError3 = (ApiError) this.source;
                    mutableState3.setValue(apiError3.message);
                    return ry3.a;
            }
        }
        return ry3.a;
    }
}
