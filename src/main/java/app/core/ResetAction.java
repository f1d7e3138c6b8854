/*
 * Runs one state change on a MutableState, chosen by a kind number fixed at construction. Most
 * kinds write a constant into the state: null, an empty string, true, false or a Mode value. Some
 * toggle a Boolean or go through a helper. Kind 27 also records a background-playback choice in
 * preferences. Both execute and a() run the same switch and return Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetAction implements Action {
   public final int kind;
   public final MutableState state;

   /**
    * This constructor always uses kind 27, the branch that writes preferences.
    */
   public ResetAction(MutableState state) {
      this.kind = 27;
      AppContext context = AppContext.INSTANCE;
      this.state = state;
   }

   @Override
   public Object execute() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (kind) {
         case 0:
            state.setValue(null);
            return unit;
         case 1:
            state.setValue("");
            return unit;
         case 2:
            AppUiHelpers.setFlag(state, true);
            return unit;
         case 3:
            // The state must hold a non-null Boolean here, since unboxing null throws
            // NullPointerException; kind 17 has the same rule.
            state.setValue((Boolean)state.getValue() ^ true);
            return unit;
         case 4:
            state.setValue(null);
            return unit;
         case 5:
            AppUiHelpers.setFlag(state, false);
            return unit;
         case 6:
            state.setValue(false);
            return unit;
         case 7:
            state.setValue(true);
            return unit;
         case 8:
            AppUiHelpers.setFlag(state, true);
            return unit;
         case 9:
            state.setValue(false);
            return unit;
         case 10:
            state.setValue(true);
            return unit;
         case 11:
            state.setValue(null);
            return unit;
         case 12:
            state.setValue(null);
            return unit;
         case 13:
            state.setValue(null);
            return unit;
         case 14:
            state.setValue(null);
            return unit;
         case 15:
            state.setValue(null);
            return unit;
         case 16:
            state.setValue(null);
            return unit;
         case 17:
            state.setValue((Boolean)state.getValue() ^ true);
            return unit;
         case 18:
            state.setValue(Mode.SELECT);
            return unit;
         case 19:
            state.setValue(false);
            return unit;
         case 20:
            state.setValue(Mode.MERGE);
            return unit;
         case 21:
            state.setValue(false);
            return unit;
         case 22:
            state.setValue(true);
            return unit;
         case 23:
            state.setValue(false);
            return unit;
         case 24:
            state.setValue(true);
            return unit;
         case 25:
            state.setValue(false);
            return unit;
         case 26:
            StudyScreenKt.setSelected(state, false);
            return unit;
         case 27:
            AppContext context = AppContext.INSTANCE;
            // Both flags go into the "tts_playback" preferences in one edit, and the state flips
            // to false only after apply is called.
            PrefsEditor editor = (PrefsEditor)AppContext.getPreferences("tts_playback").edit();
            editor.putBoolean("background_choice_made", true);
            editor.putBoolean("background_allowed", true);
            editor.apply();
            state.setValue(false);
            return unit;
         case 28:
            state.setValue(false);
            return unit;
         // Any kind outside 0 to 28, negatives included, clears the state to null.
         default:
            state.setValue(null);
            return unit;
      }
   }

   /**
    * kind picks the branch run by execute.
    */
   public ResetAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   /**
    * Alias that runs execute.
    */
   @Override
   public Object a() {
      return execute();
   }
}
