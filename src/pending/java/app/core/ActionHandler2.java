package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.core.a72;
import app.core.ry3;
import app.core.sg1;
import app.core.wz1;

/**
 * kind 0 handles a keyboard action on the three states. Any other kind switches the selected
 * chapter.
 */
public final class ActionHandler2 implements Function1 {
   public final int kind;
   public final a72 state1;
   public final a72 state2;
   public final a72 state3;

   public ActionHandler2(int kind, a72 state1, a72 state2, a72 state3) {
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
      ry3 unit = ry3.a;
      a72 third = this.state3;
      a72 second = this.state2;
      a72 first = this.state1;
      switch (kind) {
         case 0:
            sg1.s("$this$KeyboardActions", (KeyboardActionsHolder)input);
            wz1.d(first, second, third);
            return unit;
         default:
            AppContext context = AppContext.INSTANCE;
            Chapter chapter = (Chapter)input;
            sg1.s("chapter", chapter);
            // With no book, nothing is saved, but the chapter state and text state are still
            // updated.
            Book book = (Book)first.getValue();
            if (book != null) {
               List patterns = ChapterStore.chapterPatterns;
               // Saves the chapter for this book, then stores quiz index 0.
               ChapterStore.saveCurrentChapter(book.id, chapter.id, context);
               QuizStore.saveIndex(context, 0);
            }

            second.setValue(chapter);
            // The third state is cleared to an empty string on every chapter switch.
            third.setValue("");
            return unit;
      }
   }
}
