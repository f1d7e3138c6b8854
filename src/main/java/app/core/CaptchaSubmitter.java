/*
 * Handles a captcha submission using Compose MutableState cells captured at construction. execute
 * checks three things in order: that no load is running, that a captcha has loaded, and that the
 * typed text is not blank. A failed check posts a message and stops. Messages go to the toast
 * state when the success flag is set and to the inline message state otherwise. When all checks
 * pass, it marks loading, clears the message and launches QuestionLoadCoroutine on the captured
 * scope, passing every state it needs to report back.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class CaptchaSubmitter implements Action {
   public final CoroutineScope $scope;
   public final MutableState $loading$delegate;
   public final MutableState $captchaState$delegate;
   public final MutableState $showSuccess$delegate;
   public final MutableState $toastMessage$delegate;
   public final MutableState $inlineMessage$delegate;
   public final MutableState $inputText$delegate;
   public final MutableState $inputValue$delegate;
   public final MutableState $inputFocus$delegate;
   public final MutableState $inputError$delegate;
   public final MutableState $submitting$delegate;
   public final MutableState $retryVisible$delegate;

   public CaptchaSubmitter(CoroutineScope var1, MutableState var2, MutableState var3, MutableState var4, MutableState var5, MutableState var6, MutableState var7, MutableState var8, MutableState var9, MutableState var10, MutableState var11, MutableState var12) {
      super();
      AppContext var100000 = AppContext.INSTANCE;
      this.$scope = var1;
      this.$loading$delegate = var2;
      this.$captchaState$delegate = var3;
      this.$showSuccess$delegate = var4;
      this.$toastMessage$delegate = var5;
      this.$inlineMessage$delegate = var6;
      this.$inputText$delegate = var7;
      this.$inputValue$delegate = var8;
      this.$inputFocus$delegate = var9;
      this.$inputError$delegate = var10;
      this.$submitting$delegate = var11;
      this.$retryVisible$delegate = var12;
   }

   @Override
   public Object a() {
      return execute();
   }

   @Override
   public Object execute() {
      AppContext var5 = AppContext.INSTANCE;
      MutableState var6 = this.$loading$delegate;
      // The guard reads, through StudyScreenKt.isSpeaking, the same loading state that is set to
      // true before the launch below. When that returns true, the call does nothing and still
      // returns Unit.
      if (!StudyScreenKt.isSpeaking(var6)) {
         MutableState var27 = this.$captchaState$delegate;
         PaCaptcha var7 = (PaCaptcha)var27.getValue();
         MutableState var8 = this.$showSuccess$delegate;
         MutableState var9 = this.$toastMessage$delegate;
         MutableState var19 = this.$inlineMessage$delegate;
         // A null captcha value means no image has loaded, so the user is asked to tap the image
         // to retry.
         if (var7 == null) {
            if ((Boolean)var8.getValue()) {
               var9.setValue("人机验证加载失败，请点击图片重试");
            } else {
               var19.setValue("人机验证加载失败，请点击图片重试");
            }
         } else {
            MutableState var10 = this.$inputText$delegate;
            // Blankness is judged on the inputText state, while the value sent comes from the
            // inputValue state.
            if (StringUtils.isBlank((String)var10.getValue())) {
               if ((Boolean)var8.getValue()) {
                  var9.setValue("请先输入图片上的字符");
               } else {
                  var19.setValue("请先输入图片上的字符");
               }
            } else {
               String var11 = (String)this.$inputValue$delegate.getValue();
               var6.setValue(true);
               if ((Boolean)var8.getValue()) {
                  // Clears whichever message slot this call would write to, so an earlier error is
                  // not left on screen during the request.
                  var9.setValue("");
               } else {
                  var19.setValue("");
               }

               CoroutineScope var20 = this.$scope;
               DispatcherRef var21 = DispatcherRefs.shared;
               MutableState var22 = this.$inputFocus$delegate;
               MutableState var23 = this.$inputError$delegate;
               MutableState var24 = this.$submitting$delegate;
               MutableState var26 = this.$retryVisible$delegate;
               CoroutineScope var30 = this.$scope;
               QuestionLoadCoroutine var31 = new QuestionLoadCoroutine(
                  var11, var7, var30, var10, var6, var22, var23, var8, var9, var19, var27, var24, var26, null
               );
               // Runs on DispatcherRefs.shared. Nothing in this method resets the loading state,
               // so the coroutine receives it along with the input, message and retry states.
               Toaster2.launch(var20, var21, var31, 2);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
