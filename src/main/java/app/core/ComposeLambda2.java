/*
 * Captures every argument of one BasicTextField call and replays them when invoked as a composable
 * body taking a Composer and an int. The fields are read-only and are fixed at construction. Each
 * invoke therefore draws the same text field with the same value, callbacks and styling. Only the
 * Composer changes between calls.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class ComposeLambda2 extends Lambda implements Function2 {
   public final TextFieldValue settings;
   public final Function1 onChange;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * Passed in the position BasicTextField reads as readOnly, whatever the name suggests.
    */
   public final boolean visible;
   public final TextStyle textStyle;
   /**
    * Despite the name this is the KeyboardOptions argument, and parcelOptions below carries the
    * KeyboardActions.
    */
   public final KeyboardOptions progressState;
   public final KeyboardActions parcelOptions;
   /**
    * Fills the singleLine slot of BasicTextField.
    */
   public final boolean active;
   /**
    * count and limit fill the maxLines and minLines slots, in that order.
    */
   public final int count;
   public final int limit;
   /**
    * dismissState is the VisualTransformation, onDismiss goes to onTextLayout, sink is the
    * interaction source and overlayState is the cursor brush.
    */
   public final VisualTransformation dismissState;
   public final Function1 onDismiss;
   public final MutableInteractionSource sink;
   public final Brush overlayState;
   public final Function3 content;
   public final int flags;
   public final int flagsAlt;
   /**
    * Passed last, in the slot BasicTextField uses for its default-argument mask.
    */
   public final int extraFlags;

   public ComposeLambda2(
      TextFieldValue settings,
      Function1 onChange,
      Modifier modifier,
      boolean enabled,
      boolean visible,
      TextStyle textStyle,
      KeyboardOptions progressState,
      KeyboardActions parcelOptions,
      boolean active,
      int count,
      int limit,
      VisualTransformation dismissState,
      Function1 onDismiss,
      MutableInteractionSource sink,
      Brush overlayState,
      Function3 content,
      int flags,
      int flagsAlt,
      int extraFlags
   ) {
      // Arity 2 matches invoke, which takes a Composer and a boxed int.
      super(2);
      this.settings = settings;
      this.onChange = onChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.visible = visible;
      this.textStyle = textStyle;
      this.progressState = progressState;
      this.parcelOptions = parcelOptions;
      this.active = active;
      this.count = count;
      this.limit = limit;
      this.dismissState = dismissState;
      this.onDismiss = onDismiss;
      this.sink = sink;
      this.overlayState = overlayState;
      this.content = content;
      this.flags = flags;
      this.flagsAlt = flagsAlt;
      this.extraFlags = extraFlags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      // The incoming int is unboxed and then ignored, so only the stored flags reach
      // BasicTextField.
      Composer composer = (Composer)first;
      ((Number)second).intValue();
      // Bit 0 is set on flags before both flag words pass through AppUiHelpers.spreadBits, while
      // extraFlags is passed unchanged.
      BasicTextFieldKt.BasicTextField(
         this.settings,
         this.onChange,
         this.modifier,
         this.enabled,
         this.visible,
         this.textStyle,
         this.progressState,
         this.parcelOptions,
         this.active,
         this.count,
         this.limit,
         this.dismissState,
         this.onDismiss,
         this.sink,
         this.overlayState,
         this.content,
         composer,
         AppUiHelpers.spreadBits(this.flags | 1),
         AppUiHelpers.spreadBits(this.flagsAlt),
         this.extraFlags
      );
      return Unit.INSTANCE;
   }
}
