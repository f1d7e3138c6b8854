/*
 * Starts a text-to-speech generation run for the selected chapter set after checking that the user
 * can pay for it. execute clears the error and status texts, pairs each chapter with its readable
 * chunks and drops chapters that have none. It then prices the remaining chapters by account tier
 * and compares the price with the balance. When the balance is short, it shows a limit message.
 * Otherwise it saves the voice settings to the tts_playback preferences, sets the generating flag
 * and launches SpeechSynthesisJob on the captured scope with the chunk list and every state the
 * job updates.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ChapterGenerateAction implements Action {
   public final int $balance;
   public final CoroutineScope $scope;
   public final MutableState $errorText$delegate;
   public final MutableState $statusText$delegate;
   public final MutableState $chapterItems$delegate;
   public final MutableState $tier$delegate;
   public final MutableState $voiceSetting$delegate;
   public final Dispatcher $speedSource;
   public final String $bookId;
   public final MutableState $proPoints$delegate;
   public final MutableState $limitMessage$delegate;
   public final MutableState $limitVisible$delegate;
   public final MutableState $generating$delegate;
   public final Action $onComplete;
   public final Action $onFinish;
   public final MutableState $outputText$delegate;
   public final MutableState $progress$delegate;
   public final MutableState $done$delegate;

   public ChapterGenerateAction(int var1, CoroutineScope var2, MutableState var3, MutableState var4, MutableState var5, MutableState var6, MutableState var7, Dispatcher var8, String var9, MutableState var10, MutableState var11, MutableState var12, MutableState var13, Action var14, Action var15, MutableState var16, MutableState var17, MutableState var18) {
      super();
      AppContext var100000 = AppContext.INSTANCE;
      this.$balance = var1;
      this.$scope = var2;
      this.$errorText$delegate = var3;
      this.$statusText$delegate = var4;
      this.$chapterItems$delegate = var5;
      this.$tier$delegate = var6;
      this.$voiceSetting$delegate = var7;
      this.$speedSource = var8;
      this.$bookId = var9;
      this.$proPoints$delegate = var10;
      this.$limitMessage$delegate = var11;
      this.$limitVisible$delegate = var12;
      this.$generating$delegate = var13;
      this.$onComplete = var14;
      this.$onFinish = var15;
      this.$outputText$delegate = var16;
      this.$progress$delegate = var17;
      this.$done$delegate = var18;
   }

   /** The remembered click (Action): the body is execute(). */
   @Override
   public Object a() {
      return execute();
   }

   @Override
   public Object execute() {
      AppContext var9 = AppContext.INSTANCE;
      MutableState var10 = this.$errorText$delegate;
      var10.setValue("");
      MutableState var11 = this.$statusText$delegate;
      var11.setValue("");
      MutableState var2 = this.$chapterItems$delegate;
      ChapterSet var12 = (ChapterSet)var2.getValue();
      Iterable var15 = ChapterCatalog.chapters(var12);
      // The initial capacity comes from CollectionUtils2.sizeOrDefault, with 10 as the fallback.
      // The list holds one ChunkPair per chapter, in catalog order.
      Collection var25 = new ArrayList(CollectionUtils2.sizeOrDefault(var15, 10));
      Iterator var3 = var15.iterator();

      Iterator var4;
      while(var3.hasNext()) {
         ChapterRef var18 = (ChapterRef)var3.next();
         List var24 = ChapterCatalog.chunks(var18.bookId, var18.chapterId, var9);
         Object var8 = new ChunkPair(var18, var24);
         var25.add(var8);
      }

      var25 = (List)var25;
      Collection var13 = (Collection)(new ArrayList());
      var3 = var25.iterator();

      // Keep only chapters that have something to read aloud.
      while(var3.hasNext()) {
         Object var24 = var3.next();
         Collection var5 = (Collection)((ChunkPair)var24).second;
         if (!var5.isEmpty()) {
            var13.add(var24);
         }
      }

      Collection var26 = (List)var13;
      // When the set has no chapters, or every chapter came back with an empty chunk list, only
      // the error text is set; nothing is charged or launched.
      if (var26.isEmpty()) {
         var10.setValue("该范围暂无可朗读的知识点");
      } else {
         MutableState var16 = this.$tier$delegate;
         int var17;
         // Tier ordinal 1 prices the whole set through ChapterCatalog.cost, given the voice gender
         // and the speed cut to an int, so a speed of 1.5 becomes 1.
         switch (((AccountTier)var16.getValue()).ordinal()) {
            case 1:
               var17 = ChapterCatalog.cost((ChapterSet)var2.getValue(), ((ThemeMode)this.$voiceSetting$delegate.getValue()).gender, (int)this.$speedSource.floatValue());
               break;
            default:
               // Only chapters without cached audio are charged.
               int var19 = 0;
               var4 = var26.iterator();

               while(var4.hasNext()) {
                  ChapterRef var22 = (ChapterRef)((ChunkPair)var4.next()).first;
                  // The cache lookup is keyed by chapter, the captured book id, the integer speed
                  // and the tier code. Changing any of these makes a chapter count as uncached.
                  ChapterAudioList var23 = SharedHelper.findCachedAudio(var9, var22.bookId, var22.chapterId, this.$bookId, (int)this.$speedSource.floatValue(), ((AccountTier)var16.getValue()).code);
                  // The counter only increments on a missing cache entry. If the increment wraps
                  // below zero, CountGuard.overflow is called before the throw.
                  if (var23 == null && (var19 = var19 + 1) < 0) {
                     CountGuard.overflow();
                     throw null;
                  }
               }

               // Example: five readable chapters with two already cached give a count of 3, and a
               // tier quota of 10 makes the price 30.
               var17 = var19 * TtsJobsKt.tierQuota((AccountTier)var16.getValue());
         }

         var16 = this.$tier$delegate;
         Integer var20;
         // PRO users are checked against the proPoints state, which may hold null. Other tiers use
         // the balance passed to the constructor.
         if ((AccountTier)var16.getValue() == AccountTier.PRO) {
            var20 = (Integer)this.$proPoints$delegate.getValue();
         } else {
            var20 = this.$balance;
         }

         MutableState var28 = this.$limitMessage$delegate;
         MutableState var29 = this.$limitVisible$delegate;
         // A null balance skips the check and goes on to generation. A balance equal to the price
         // also passes, since only a strictly lower balance stops the run.
         if (var20 != null && var20.intValue() < var17) {
            // The message states the price and the current balance, and says that failed
            // generations are refunded. The limit visibility state and true are then passed to
            // TtsJobsKt.writeDismissed.
            var28.setValue("本次生成需 " + var17 + " 积分，当前余额 " + var20 + " 积分。充值后可继续；生成失败会自动退还积分。");
            TtsJobsKt.writeDismissed(var29, true);
         } else {
            AccountTier var30 = (AccountTier)var16.getValue();
            String var14 = ((ThemeMode)this.$voiceSetting$delegate.getValue()).gender;
            int var21 = (int)this.$speedSource.floatValue();
            // The tier must not be null. Its enum name is stored under effect, alongside gender
            // and the integer rate, and the edit is applied before the job is launched.
            Checks.notNull("effect", var30);
            AppContext var34 = AppContext.INSTANCE;
            PrefsEditor var35 = AppContext.preferences("tts_playback").edit();
            String var36 = var30.name();
            PrefsEditorImpl var37 = (PrefsEditorImpl)var35;
            SharedPreferences.Editor var38 = (SharedPreferences.Editor)var37.editor;
            var38.putString("effect", var36);
            var38.putString("gender", var14);
            var38.putInt("rate", var21);
            var37.apply();
            MutableState var31 = this.$generating$delegate;
            // The generating flag is set here and handed to the job together with the done,
            // progress and output states.
            TtsJobsKt.writeFlag(var31, true);
            CoroutineScope var32 = this.$scope;
            SpeechSynthesisJob var1 = new SpeechSynthesisJob(
               var26,
               this.$bookId,
               this.$balance,
               this.$onComplete,
               this.$onFinish,
               var11,
               var16,
               this.$outputText$delegate,
               this.$voiceSetting$delegate,
               this.$speedSource,
               this.$proPoints$delegate,
               var28,
               var29,
               this.$progress$delegate,
               var31,
               this.$done$delegate,
               var10,
               null
            );
            Toaster2.launch(var32, (DispatcherRef)null, var1, 3);
         }
      }

      return Unit.INSTANCE;
   }
}
