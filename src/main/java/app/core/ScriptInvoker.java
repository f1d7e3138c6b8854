/*
 * A composable two-argument function that holds the arguments for one of two Dispatch calls and
 * picks the call by kind. Each constructor sets kind and fills items and target with the types
 * that its branch later casts to, so every constructor and its branch must stay in step.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScriptInvoker implements Function2
{
   public final int kind;
   public final int flags;
   /**
    * A BatchResult for kind 0 and a List for kind 1.
    */
   public final Object items;
   public final ActionHandler onSuccess;
   public final Function1 onFailure;
   public final BookItem options;
   public final Chapter timer;
   public final ActionHandler onError;
   /**
    * The text String for kind 0 and the callback Function1 for kind 1.
    */
   public final Object target;
   // kind 0
   public ScriptInvoker(
       final BatchResult result,
       final String text,
       final ActionHandler onSuccess,
       final BookItem options,
       final Chapter timer,
       final ActionHandler onError,
       final Function1 onFailure,
       final int flags)
   {
      this.kind = 0;
      this.items = result;
      this.target = text;
      this.onSuccess = onSuccess;
      this.options = options;
      this.timer = timer;
      this.onError = onError;
      this.onFailure = onFailure;
      this.flags = flags;
   }
   // kind 1
   public ScriptInvoker(final List list, final ActionHandler onSuccess,
                        final Function1 onFailure, final BookItem options,
                        final Chapter timer, final ActionHandler onError,
                        final Function1 callback, final int flags)
   {
      this.kind = 1;
      this.items = list;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.options = options;
      this.timer = timer;
      this.onError = onError;
      this.target = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      // Only kind 0 selects showBatch, and any other value falls through to showList; the first
      // argument must be a Composer and the second is ignored.
      switch (kind) {
         case 0:
            // Both branches OR in the lowest bit of flags before spreadBits.
            Dispatch.showBatch(
                (BatchResult) items, (String) target, onSuccess,
                options, timer, onError, onFailure,
                (Composer) first, AppUiHelpers.spreadBits(flags | 1));
            break;
         default:
            Dispatch.showList(
                (List) items, onSuccess, onFailure,
                options, timer, onError, (Function1) target, (Composer) first,
                AppUiHelpers.spreadBits(flags | 1));
      }
      return Unit.INSTANCE;
   }
}
