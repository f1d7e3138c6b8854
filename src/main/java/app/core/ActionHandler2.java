/*
 * Implements a one-argument function whose behaviour is chosen by the kind fixed at construction.
 * It acts on three MutableState holders supplied by the caller. Kind 0 receives a KeyboardActions
 * receiver and hands all three states to wz1.d. Every other kind receives a Chapter and stores it
 * as the current chapter of the Book held in the first state. It then puts the chapter in the
 * second state and clears the third to an empty string. Each call returns Unit.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.wz1;

public final class ActionHandler2 implements Function1 {
   public final int kind;
   public final MutableState state1;
   public final MutableState state2;
   public final MutableState state3;

   public ActionHandler2(int kind, MutableState state1, MutableState state2, MutableState state3) {
      this.kind = kind;
      switch (kind) {
         case 1:
            AppContext context = AppContext.INSTANCE;
            break;
         default:
            break;
      }
      this.state1 = state1;
      this.state2 = state2;
      this.state3 = state3;
   }

   @Override
   public Object invoke(Object input) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState third = this.state3;
      MutableState second = this.state2;
      MutableState first = this.state1;
      switch (kind) {
         case 0:
            // The cast requires the input to be a KeyboardActionsHolder, and the check rejects
            // null.
            Intrinsics.checkNotNullParameter((KeyboardActionsHolder)input, "$this$KeyboardActions");
            wz1.d(first, second, third);
            return unit;
         default:
            AppContext context = AppContext.INSTANCE;
            Chapter chapter = (Chapter)input;
            Intrinsics.checkNotNullParameter(chapter, "chapter");
            Book book = (Book)first.getValue();
            // With no Book in the first state nothing is persisted, but the second and third
            // states are still updated below.
            if (book != null) {
               ChapterStore.saveCurrentChapter(book.id, chapter.id, context);
               // Choosing a chapter restarts its quiz at index 0.
               QuizStore.saveIndex(context, 0);
            }

            second.setValue(chapter);
            third.setValue("");
            return unit;
      }
   }
}
