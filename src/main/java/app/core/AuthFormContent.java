/*
 * Composes the body of the sign-in / sign-up card as a Compose lambda invoked with the card scope,
 * the Composer and the change flags. It lays out the username, password, an optional
 * confirm-password field and a captcha field, with spacers between them. Every field reads its
 * text from one of the shared MutableState cells and writes back through a callback kept in the
 * composer's remembered slots. Fields are disabled while the busy state is true. The sign-up flag
 * switches the hints and decides whether the confirm field is composed.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * All state cells are owned by the caller and shared with the screen. This class only reads them
 * and hands them on to the field callbacks and trailing lambdas.
 */
public final class AuthFormContent implements Function3 {
    public final MutableState captcha;
    public final MutableState captchaCode;
    /**
     * Passed on unchanged to CaptchaLambda as its coroutine scope, together with captchaLength and
     * the captcha state cells.
     */
    public final CoroutineScope captchaLayout;
    public final int captchaLength;
    public final MutableState captchaHint;
    public final boolean showCaptcha;
    public final MutableState captchaInput;
    public final MutableState confirmPassword;
    public final MutableState confirmValidator;
    public final MutableState isBusy;
    public final MutableState isSignUp;
    public final boolean showPassword;
    public final MutableState username;
    public final MutableState password;

    public AuthFormContent(MutableState username, MutableState isSignUp, MutableState isBusy,
                           boolean showCaptcha,
                           MutableState password, boolean showPassword,
                           MutableState confirmPassword, MutableState confirmValidator,
                           MutableState captcha, CoroutineScope captchaLayout,
                           int captchaLength, MutableState captchaCode,
                           MutableState captchaHint, MutableState captchaInput) {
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
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        AppContext appContext = AppContext.INSTANCE;
        CoreHelpers.checkNotNullParam("$this$AuthGroupCard", cardScope);
        // The body is skipped and earlier output kept only when shouldExecute rejects the call.
        // For example, flags 16 give 16 & 17 == 16, so the first argument is false. Flags 17 give
        // 17, so the first argument is true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            String str = (String) this.username.getValue();
            // The setter is created only when the remembered slot still holds the Composer's empty
            // sentinel. Later recompositions reuse the same object instead of allocating a new
            // callback each pass.
            Object rememberedValue = composer.rememberedValue();
            Object sharedHelper = Composer.Companion.getEmpty();
            if (rememberedValue == sharedHelper) {
                rememberedValue = new ScreenActionHandler(this.isSignUp, this.username, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            // In sign-up mode the hint states the username rule (letters or digits, at most 12
            // characters). Otherwise it simply asks for the username.
            String str2 = ((Boolean) this.isSignUp.getValue()).booleanValue() ? "英文 / 数字，最长 12 位" : "请输入用户名";
            boolean z = !StudyScreenKt.isSelected(this.isBusy);
            MutableState stateCell = this.username;
            MutableState stateCell2 = this.isSignUp;
            // The trailing content of the field is wrapped by composableLambda under a fixed key.
            // It receives the sign-up flag, the username cell and showCaptcha.
            NotePanel.inputField("用户名", str, function1, str2, z, 0, null, CoreHelpers.composableLambda(1453198726, new AuthFieldMark(1, stateCell2, stateCell, this.showCaptcha), composer), composer, 12583302, 96);
            NotePanel.spacer(0, composer);
            String str3 = (String) this.password.getValue();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == sharedHelper) {
                rememberedValue2 = new StateSetter(this.password, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // In sign-up mode the hint lists the password rule (8–16 characters with upper case,
            // lower case and digits). Otherwise it is a plain prompt.
            String str4 = ((Boolean) this.isSignUp.getValue()).booleanValue() ? "8-16 位，含大小写字母和数字" : "请输入密码";
            boolean z2 = !((Boolean) this.isBusy.getValue()).booleanValue();
            PlainTransformation visualTransformation = new PlainTransformation();
            MutableState stateCell3 = this.password;
            MutableState stateCell4 = this.isSignUp;
            NotePanel.inputField("密码", str3, (Function1) rememberedValue2, str4, z2, 0, visualTransformation, CoreHelpers.composableLambda(522708783, new AuthFieldMark(2, stateCell4, stateCell3, this.showPassword), composer), composer, 12583302, 32);
            // Both branches open a replaceable group with a different key, and the single
            // endReplaceableGroup below closes whichever was opened. The confirm field thus gets
            // its own group, and the composer's group structure stays balanced when the mode
            // flips.
            if (((Boolean) this.isSignUp.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-873486692);
                NotePanel.spacer(0, composer);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == sharedHelper) {
                    // Remembered like the other callbacks. It is built from the confirm-password
                    // cell and its validator cell.
                    rememberedValue3 = new ScreenActionHandler(this.confirmPassword, this.confirmValidator, 12);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The trailing content compares the confirm value against the password cell
                // through PasswordMatchLambda.
                NotePanel.inputField("确认密码", (String) this.confirmPassword.getValue(), (Function1) rememberedValue3, "请再次输入密码", !((Boolean) this.isBusy.getValue()).booleanValue(), 0, new PlainTransformation(), CoreHelpers.composableLambda(1459519371, new PasswordMatchLambda(this.confirmPassword, this.password, 4), composer), composer, 12586374, 32);
            } else {
                composer.startReplaceableGroup(-900457312);
            }
            composer.endReplaceableGroup();
            NotePanel.spacer(0, composer);
            String str5 = (String) this.captcha.getValue();
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == sharedHelper) {
                rememberedValue4 = new StateSetter(this.captcha, 1);
                composer.updateRememberedValue(rememberedValue4);
            }
            String str6 = "图片上的字符";
            boolean z3 = !((Boolean) this.isBusy.getValue()).booleanValue();
            MutableState stateCell5 = this.captcha;
            CoroutineScope coroutineScope2 = this.captchaLayout;
            int i = this.captchaLength;
            MutableState stateCell6 = this.captchaCode;
            MutableState stateCell7 = this.captchaHint;
            MutableState stateCell8 = this.captchaInput;
            MutableState stateCell9 = this.isBusy;
            // The captcha field's trailing lambda receives the scope, expected length, code, hint,
            // entered text and busy cells. The captcha image and its refresh live there.
            NotePanel.inputField("验证码", str5, (Function1) rememberedValue4, str6, z3, 0, null, CoreHelpers.composableLambda(2020154894, new CaptchaLambda(coroutineScope2, i, stateCell6, stateCell7, stateCell5, stateCell8, stateCell9, 1), composer), composer, 12586374, 96);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
