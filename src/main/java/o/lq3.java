/*
 * Captures every argument of one of two calls and replays it when invoked with a Composer. The
 * String constructor sets a to 0 and the AnnotatedString constructor sets a to 1. invoke then
 * calls mq3.b or mq3.c accordingly. The slots w, x and y are shared between the two forms, and
 * their meaning depends on a.
 */
package o;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.Modifier;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.ac;

public final class lq3 extends qm1 implements Function2 {
   /**
    * Only the constructors set a, to 0 or 1.
    */
   public final int a;
   public final CharSequence w;
   public final Modifier b;
   public final long c;
   public final long d;
   public final FontWeight e;
   public final long f;
   /**
    * x and y hold decoration and align when a is 0, or inlineContent and onTextLayout when a is 1;
    * invoke casts them back to match.
    */
   public final Object x;
   public final Object y;
   public final long g;
   public final int h;
   public final boolean i;
   public final int j;
   public final int k;
   public final TextStyle l;
   public final int o_3;
   public final int s;
   public final int u;

   public lq3(String text, Modifier modifier, long color, long fontSize, FontWeight fontStyle, long letterSpacing, TextDecoration decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changed, int changed1, int defaults) {
      // super(2) records an arity of two, matching the Composer and mask arguments of invoke.
      super(2);
      this.a = 0;
      this.w = text;
      this.b = modifier;
      this.c = color;
      this.d = fontSize;
      this.e = fontStyle;
      this.f = letterSpacing;
      this.x = decoration;
      this.y = align;
      this.g = lineHeight;
      this.h = overflow;
      this.i = softWrap;
      this.j = maxLines;
      this.k = minLines;
      this.l = style;
      this.o_3 = changed;
      this.s = changed1;
      this.u = defaults;
   }

   public lq3(AnnotatedString text, Modifier modifier, long color, long fontSize, FontWeight fontStyle, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
      super(2);
      this.a = 1;
      this.w = text;
      this.b = modifier;
      this.c = color;
      this.d = fontSize;
      this.e = fontStyle;
      this.f = letterSpacing;
      this.g = lineHeight;
      this.h = overflow;
      this.i = softWrap;
      this.j = maxLines;
      this.k = minLines;
      this.x = inlineContent;
      this.y = onTextLayout;
      this.l = style;
      this.o_3 = changed;
      this.s = changed1;
      this.u = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.a;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0: {
            ((Number)changedArg).intValue();
            String text = (String)this.w;
            TextDecoration decoration = (TextDecoration)this.x;
            Object align = this.y;
            // The mask passed to invoke is only unboxed. The stored changed value, with its lowest
            // bit forced on, and changed1 are each run through ac.Y instead.
            int flags = ac.Y(this.o_3 | 1);
            int flags1 = ac.Y(this.s);
            int defaults = this.u;
            mq3.b(text, this.b, this.c, this.d, this.e, this.f, decoration, align, this.g, this.h, this.i, this.j, this.k, this.l, composer, flags, flags1, defaults);
            return Unit.INSTANCE;
         }
         // Any a other than 0 lands here, and only 1 is ever set.
         default: {
            ((Number)changedArg).intValue();
            AnnotatedString text = (AnnotatedString)this.w;
            Map inlineContent = (Map)this.x;
            Function1 onTextLayout = (Function1)this.y;
            int flags = ac.Y(this.o_3 | 1);
            int flags1 = ac.Y(this.s);
            int defaults = this.u;
            mq3.c(text, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, inlineContent, onTextLayout, this.l, composer, flags, flags1, defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
