/*
 * Builds the content of one text slot, choosing what to emit by kind and reading only label. It is
 * called with a Composer and an Integer change mask. Kinds 1 to 7, 9 and 10 run their body only
 * when Composer.shouldExecute agrees and otherwise call skipToGroupEnd. Kinds 0, 8 and 11 and the
 * default branch pass label to another composable, with flags from ac.Y. Most kinds hand a message
 * string to mq3.b. Kind 3 instead builds a row node by hand, and kind 7 shortens long text before
 * quoting it.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import app.core.ac;
import app.core.c80;
import app.core.d70;
import app.core.e70;
import app.core.ga;
import androidx.compose.ui.text.TextStyle;
import app.core.h40;
import app.core.i40;
import app.core.i42;
import app.core.ix3;
import app.core.j40;
import app.core.ja4;
import app.core.jx3;
import app.core.ki;
import app.core.kk1;
import androidx.compose.ui.Modifier;
import app.core.mq3;
import androidx.compose.runtime.Composer;
import app.core.pa;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.v33;
import app.core.w33;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.Alignment;

/**
 * Any int is accepted for kind; values outside 0 to 11 fall to the default branch, which calls
 * SectionTitle.
 */
public final class ChapterActionLambda implements Function2 {
   public final int kind;
   public final String label;

   public ChapterActionLambda(String label, int kind) {
      this.kind = kind;
      this.label = label;
   }

   /**
    * The leading int is discarded, so this matches the two-argument constructor with its arguments
    * reordered.
    */
   public ChapterActionLambda(int unused, int kind, String label) {
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // The mask above is only cast and dereferenced. A null throws NullPointerException and
            // a non-Integer throws ClassCastException. Its value is otherwise unused, and ac.Y(1)
            // supplies the flags that are passed on.
            int flags = ac.Y(1);
            ac.t(this.label, composer, flags);
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low two bits of the mask set the first shouldExecute argument: 2 gives false,
            // while 0, 1 and 3 give true. Bit 0 goes in as the second argument. When shouldExecute
            // returns false, nothing is emitted and skipToGroupEnd skips the group.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Irreversible-deletion notice built around label: every organised major question
               // of that chapter is removed and other chapters are untouched.
               mq3.b(i40.g("会删掉「", this.label, "」已整理的全部大题，其它章节不受影响，此操作不可撤销。"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Title of the form 删除《label》, that is, "delete" followed by label in book-title
               // brackets, built by i40.g.
               mq3.b(i40.g("删除《", this.label, "》"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Row holding the title label and, when present, the book name
               Alignment.Vertical alignment = ja4.F;
               w33 measurePolicy = v33.a(ki.a, alignment, composer, 48);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier modifierCompanion = i42.a;
               Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
               e70.t.getClass();
               c80 factory = d70.b;
               // startReusableNode opens a node that endNode closes at the end of this branch, so
               // the two calls must stay paired. On insertion a fresh node comes from factory;
               // otherwise the existing node is reused.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // The measure policy, composition locals, key hash and modifier are applied in that
               // order, through setter values taken from d70.
               pa.H(measurePolicy, composer, d70.f);
               pa.H(locals, composer, d70.e);
               ga setKeyHash = d70.g;
               // The key hash is written only on first insertion or when the remembered value
               // differs, so an unchanged hash is not rewritten on recomposition.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  i40.q(keyHash, composer, keyHash, setKeyHash);
               }

               pa.H(modifier, composer, d70.d);
               // The fixed caption 书名 ("book title") is always emitted first, with changed flags 6
               // instead of the 0 used elsewhere.
               mq3.b("书名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               String title = this.label;
               // An empty label shows only the caption. Both paths open a replace group with a
               // different key, so the endReplaceGroup below always has a group to close and the
               // two layouts stay apart.
               if (title.length() > 0) {
                  composer.startReplaceGroup(-663004831);
                  kk1.D(composer, androidx.compose.foundation.layout.c.s(modifierCompanion, 4));
                  TextStyle style = ((ix3)composer.consume(jx3.a)).o_3;
                  // The title takes theme text style o_3 and colour s from composition locals,
                  // with defaults mask 65530 instead of the 131070 used where only text is passed.
                  mq3.b(title, null, ((h40)composer.consume(j40.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
               } else {
                  composer.startReplaceGroup(-681806331);
               }

               composer.endReplaceGroup();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Short title of the form 删除「label」, meaning delete followed by label in corner
               // brackets.
               mq3.b(i40.g("删除「", this.label, "」"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 5: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               mq3.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 6: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Asks whether all of the content of 《label》 has been uploaded.
               mq3.b(i40.g("《", this.label, "》内容是否已全部上传？"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 7: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               String text = this.label;
               String message;
               // Blank covers empty and whitespace-only labels, which get a generic deletion
               // notice without any quote.
               if (StringsKt.isBlank(text)) {
                  message = "这条知识点会从本章删除，删除后无法恢复。";
               } else {
                  // Quote at most 24 characters of the point, with an ellipsis when cut
                  String ellipsis;
                  // A 30-character point is cut to its first 24 characters plus …; a point of
                  // exactly 24 characters is quoted whole with no ellipsis.
                  if (text.length() > 24) {
                     ellipsis = "…";
                  } else {
                     ellipsis = "";
                  }

                  message = "「" + StringsKt.take(text, 24) + ellipsis + "」会从本章知识点中删除，删除后无法恢复。";
               }

               mq3.b(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 8: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Same pattern as kind 0 but with ac.Y(7); renderTitle receives label unchanged.
            int flags = ac.Y(7);
            FileUtils.renderTitle(this.label, composer, flags);
            break;
         }
         case 9: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               mq3.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 10: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Kind 10 reads theme style n and colour s and adds a modifier built by a.p with 12
               // and 11 among its arguments. It then passes changed flags 48 and defaults 65528
               // alongside the explicit modifier, colour and style.
               TextStyle style = ((ix3)composer.consume(jx3.a)).n;
               long color = ((h40)composer.consume(j40.a)).s;
               Modifier modifier = androidx.compose.foundation.layout.a.p(i42.a, 0.0F, 0.0F, 12, 0.0F, 11);
               mq3.b(this.label, modifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 11: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int flags = ac.Y(7);
            // Kind 11 and the default branch differ only in their target: SectionLabel here,
            // SectionTitle below.
            StudyPlanScreenKt.SectionLabel(this.label, composer, flags);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int flags = ac.Y(7);
            StudyPlanScreenKt.SectionTitle(this.label, composer, flags);
            break;
         }
      }

      // Every branch ends with break, so Unit is returned for every kind.
      return Unit.INSTANCE;
   }
}
