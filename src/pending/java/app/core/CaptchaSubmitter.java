package app.core;

public final class CaptchaSubmitter implements ActionHandler {
   public final CoroutineScopeLike $scope;
   public final StateCell $loading$delegate;
   public final StateCell $captchaState$delegate;
   public final StateCell $showSuccess$delegate;
   public final StateCell $toastMessage$delegate;
   public final StateCell $inlineMessage$delegate;
   public final StateCell $inputText$delegate;
   public final StateCell $inputValue$delegate;
   public final StateCell $inputFocus$delegate;
   public final StateCell $inputError$delegate;
   public final StateCell $submitting$delegate;
   public final StateCell $retryVisible$delegate;

   public CaptchaSubmitter(CoroutineScopeLike var1, StateCell var2, StateCell var3, StateCell var4, StateCell var5, StateCell var6, StateCell var7, StateCell var8, StateCell var9, StateCell var10, StateCell var11, StateCell var12) {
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
   public Object execute() {
      AppContext var5 = AppContext.INSTANCE;
      StateCell var6 = this.$loading$delegate;
      // Does nothing while the loading cell reports busy. Loading is set true below, before the
      // launch, so a repeated tap returns here.
      if (!StudyScreenKt.isSpeaking(var6)) {
         StateCell var27 = this.$captchaState$delegate;
         PaCaptcha var7 = (PaCaptcha)var27.getValue();
         StateCell var8 = this.$showSuccess$delegate;
         StateCell var9 = this.$toastMessage$delegate;
         StateCell var19 = this.$inlineMessage$delegate;
         if (var7 == null) {
            // Messages go to the toast while the success cell is true, and to the inline message
            // otherwise.
            if ((Boolean)var8.getValue()) {
               var9.setValue("人机验证加载失败，请点击图片重试");
            } else {
               var19.setValue("人机验证加载失败，请点击图片重试");
            }
         } else {
            StateCell var10 = this.$inputText$delegate;
            // A blank entry stops here with a prompt. Loading is not set, so the user can retry at
            // once.
            if (StringUtils.isBlank((String)var10.getValue())) {
               if ((Boolean)var8.getValue()) {
                  var9.setValue("请先输入图片上的字符");
               } else {
                  var19.setValue("请先输入图片上的字符");
               }
            } else {
               String var11 = (String)this.$inputValue$delegate.getValue();
               // Loading is set before the launch so that a second execute cannot start a parallel
               // submission.
               var6.setValue(true);
               if ((Boolean)var8.getValue()) {
                  // Clears whichever message slot is in use so that an earlier error does not stay
                  // next to the new attempt.
                  var9.setValue("");
               } else {
                  var19.setValue("");
               }

               CoroutineScopeLike var20 = this.$scope;
               DispatcherRef var21 = DispatcherRefs.shared;
               StateCell var22 = this.$inputFocus$delegate;
               StateCell var23 = this.$inputError$delegate;
               StateCell var24 = this.$submitting$delegate;
               StateCell var26 = this.$retryVisible$delegate;
               CoroutineScopeLike var30 = this.$scope;
               // The coroutine gets the input, captcha and all cells, so it can reset loading,
               // messages and input itself.
               QuestionLoadCoroutine var31 = new QuestionLoadCoroutine(
                  var11, var7, var30, var10, var6, var22, var23, var8, var9, var19, var27, var24, var26, null
               );
               Toaster2.launch(var20, var21, var31, 2);
            }
         }
      }

      return UnitResult.INSTANCE;
   }
}
