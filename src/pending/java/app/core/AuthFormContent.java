package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * This renders the body of the sign-in and sign-up card: username, password, an optional confirm
 * field and the captcha input.
 */
public final class AuthFormContent implements Function3 {
    public final StateCell captcha;
    public final StateCell captchaCode;
    public final CoroutineScope2 captchaLayout;
    public final int captchaLength;
    public final StateCell captchaHint;
    public final boolean showCaptcha;
    public final StateCell captchaInput;
    public final StateCell confirmPassword;
    public final StateCell confirmValidator;
    public final StateCell isBusy;
    public final StateCell isSignUp;
    public final boolean showPassword;
    public final StateCell username;
    public final StateCell password;

    public AuthFormContent(StateCell username, StateCell isSignUp, StateCell isBusy,
                           boolean showCaptcha,
                           StateCell password, boolean showPassword,
                           StateCell confirmPassword, StateCell confirmValidator,
                           StateCell captcha, CoroutineScope2 captchaLayout,
                           int captchaLength, StateCell captchaCode,
                           StateCell captchaHint, StateCell captchaInput) {
        AppContext appContext = AppContext.INSTANCE;
        this.username = username;
        this.isSignUp = isSignUp;
        this.isBusy = isBusy;
        this.showCaptcha = showCaptcha;
        this.password = password;
        this.showPassword = showPassword;
        this.confirmPassword = confirmPassword;
        this.confirmValidator = confirmValidator;
        this.captcha = captcha;
        this.captchaLayout = captchaLayout;
        this.captchaLength = captchaLength;
        this.captchaCode = captchaCode;
        this.captchaHint = captchaHint;
        this.captchaInput = captchaInput;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope cardScope = (CardScope) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = ((Integer) obj3).intValue();
        AppContext appContext = AppContext.INSTANCE;
        CoreHelpers.checkNotNullParam("$this$AuthGroupCard", cardScope);
        // The fields are emitted unless the flag bits report nothing changed; in that case the
        // whole group is skipped.
        if (composer.shouldRecompose(intValue & 1, (intValue & 17) != 16)) {
            String str = (String) this.username.getValue();
            // A remembered value is created only when its slot still holds the empty sentinel.
            // Later passes reuse the stored handler, so these reads must stay in the same order on
            // every pass.
            Object rememberedValue = composer.rememberedValue();
            SharedHelper sharedHelper = ComposerEmpty.EMPTY;
            if (rememberedValue == sharedHelper) {
                rememberedValue = new ScreenActionHandler(this.isSignUp, this.username, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            // The sign-up hint spells out the allowed characters and a maximum of 12, while
            // sign-in shows a plain prompt.
            String str2 = ((Boolean) this.isSignUp.getValue()).booleanValue() ? "英文 / 数字，最长 12 位" : "请输入用户名";
            // Every input field is disabled while isBusy is true.
            boolean z = !StudyScreenKt.isSelected(this.isBusy);
            StateCell stateCell = this.username;
            StateCell stateCell2 = this.isSignUp;
            NotePanel.inputField("用户名", str, function1, str2, z, 0, null, CoreHelpers.composableLambda(1453198726, new ContentLambda(1, stateCell2, stateCell, this.showCaptcha), composer), composer, 12583302, 96);
            NotePanel.spacer(0, composer);
            String str3 = (String) this.password.getValue();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == sharedHelper) {
                rememberedValue2 = new StateSetter(this.password, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // In sign-up mode the hint gives the length range 8 to 16 and the required character
            // classes.
            String str4 = ((Boolean) this.isSignUp.getValue()).booleanValue() ? "8-16 位，含大小写字母和数字" : "请输入密码";
            boolean z2 = !((Boolean) this.isBusy.getValue()).booleanValue();
            PlainTransformation visualTransformation = new PlainTransformation();
            StateCell stateCell3 = this.password;
            StateCell stateCell4 = this.isSignUp;
            NotePanel.inputField("密码", str3, (Function1) rememberedValue2, str4, z2, 0, visualTransformation, CoreHelpers.composableLambda(522708783, new ContentLambda(2, stateCell4, stateCell3, this.showPassword), composer), composer, 12583302, 32);
            // The confirm field sits in its own replaceable group with a distinct key for each
            // branch. This keeps the slots of the later captcha field aligned whether or not the
            // confirm field is shown.
            if (((Boolean) this.isSignUp.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-873486692);
                NotePanel.spacer(0, composer);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == sharedHelper) {
                    rememberedValue3 = new ScreenActionHandler(this.confirmPassword, this.confirmValidator, 12);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The trailing lambda checks confirmPassword against password.
                NotePanel.inputField("确认密码", (String) this.confirmPassword.getValue(), (Function1) rememberedValue3, "请再次输入密码", !((Boolean) this.isBusy.getValue()).booleanValue(), 0, new PlainTransformation(), CoreHelpers.composableLambda(1459519371, new PasswordMatchLambda(this.confirmPassword, this.password, 4), composer), composer, 12586374, 32);
            } else {
                composer.startReplaceableGroup(-900457312);
            }
            // This closes whichever group either branch opened, so exactly one start must precede
            // it.
            composer.endReplaceableGroup(false);
            NotePanel.spacer(0, composer);
            String str5 = (String) this.captcha.getValue();
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == sharedHelper) {
                rememberedValue4 = new StateSetter(this.captcha, 2);
                composer.updateRememberedValue(rememberedValue4);
            }
            String str6 = "图片上的字符";
            boolean z3 = !((Boolean) this.isBusy.getValue()).booleanValue();
            StateCell stateCell5 = this.captcha;
            CoroutineScope2 coroutineScope2 = this.captchaLayout;
            int i = this.captchaLength;
            StateCell stateCell6 = this.captchaCode;
            StateCell stateCell7 = this.captchaHint;
            StateCell stateCell8 = this.captchaInput;
            StateCell stateCell9 = this.isBusy;
            // The captcha field's trailing content gets the layout scope, the expected length, the
            // code, the hint and the busy state.
            NotePanel.inputField("验证码", str5, (Function1) rememberedValue4, str6, z3, 0, null, CoreHelpers.composableLambda(2020154894, new CaptchaLambda(coroutineScope2, i, stateCell6, stateCell7, stateCell5, stateCell8, stateCell9, 1), composer), composer, 12586374, 96);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
