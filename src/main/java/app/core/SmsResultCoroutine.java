package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies an SmsResult to the captcha dialog's states (QuestionLoadCoroutine id 3, with
 * CaptchaSubmitter's cells). GUESS (the first commit lacks the body): loading ends; messages go to
 * the toast cell while the success cell is true, else to the inline cell (CaptchaSubmitter's rule);
 * a sent code closes the dialog and stores the cooldown seconds in the error/attempt cell; a failure
 * shows its message. Either way the typed captcha code is cleared and a new captcha loaded.
 */
public final class SmsResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsResult $result;
    public final MutableState $loading;
    public final MutableState $inputFocus;
    public final MutableState $inputError;
    public final MutableState $showSuccess;
    public final MutableState $toastMessage;
    public final MutableState $inlineMessage;
    public final CoroutineScope $scope;
    public final MutableState $captchaState;
    public final MutableState $submitting;
    public final MutableState $inputText;
    public final MutableState $retryVisible;

    public SmsResultCoroutine(SmsResult result, MutableState loading, MutableState inputFocus, MutableState inputError, MutableState showSuccess, MutableState toastMessage, MutableState inlineMessage, CoroutineScope scope, MutableState captchaState, MutableState submitting, MutableState inputText, MutableState retryVisible, Continuation continuation) {
        super(2, continuation);
        this.$result = result;
        this.$loading = loading;
        this.$inputFocus = inputFocus;
        this.$inputError = inputError;
        this.$showSuccess = showSuccess;
        this.$toastMessage = toastMessage;
        this.$inlineMessage = inlineMessage;
        this.$scope = scope;
        this.$captchaState = captchaState;
        this.$submitting = submitting;
        this.$inputText = inputText;
        this.$retryVisible = retryVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SmsResultCoroutine copy = (SmsResultCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmsResultCoroutine(this.$result, this.$loading, this.$inputFocus, this.$inputError, this.$showSuccess, this.$toastMessage, this.$inlineMessage, this.$scope, this.$captchaState, this.$submitting, this.$inputText, this.$retryVisible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        this.$loading.setValue(Boolean.FALSE);
        MutableState messageCell = (Boolean) this.$showSuccess.getValue() ? this.$toastMessage : this.$inlineMessage;
        if (this.$result instanceof SmsSent) {
            SmsSent sent = (SmsSent) this.$result;
            this.$inputFocus.setValue(Boolean.FALSE);
            this.$inputError.setValue(Integer.valueOf(sent.cooldownSeconds));
            // GUESS: the text; a development code is shown so it can be typed in.
            messageCell.setValue(sent.devCode.isEmpty() ? "验证码已发送" : "验证码已发送：" + sent.devCode);
        } else {
            messageCell.setValue(((SmsFailure) this.$result).message);
        }
        // A captcha serves one send (the server uses it up when it checks it): it leaves the cache, as
        // RegisterAction's does, so the reload brings a new one; the typed code is cleared.
        ExpiringCache.cachedValue = null;
        this.$inputText.setValue("");
        StudyScreenKt.refreshQuizData(this.$scope, this.$captchaState, this.$submitting, this.$inputText, this.$retryVisible);
        return Unit.INSTANCE;
    }
}
