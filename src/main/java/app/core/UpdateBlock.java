/*
 * Composable lambda that draws one update card: invoke takes the Composer and change flags and
 * forwards the stored title, subtitle, items, enabled flag, timeout and action to
 * AppUiHelpers.UpdateCard. All three branches on flags make the same call, so flags does not
 * change what is drawn.
 */
package app.core;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

  public final class UpdateBlock implements Function2 {
      public final int flags;
      public final String title;
      public final String subtitle;
      public final List items;
      public final boolean enabled;
      public final long timeout;
      public final Function0 onAction;
      public final int index;

    /**
     * flags comes last in the argument list but is stored first; it only chooses the invoke
     * branch.
     */
    public  UpdateBlock(String title, String subtitle, List items, boolean enabled, long timeout, Function0 onAction, int index, int flags) {
      this.flags = flags;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
      this.enabled = enabled;
      this.timeout = timeout;
      this.onAction = onAction;
      this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      switch (this.flags) {
        case 0:
          Composer composer = (Composer) obj;
          ((Integer) obj2).getClass();
          // The incoming value in obj2 is not used; the stored index with its lowest bit set goes
          // through spreadBits, and UpdateCard receives the result as its flags.
          int updatedChangedFlags = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer, updatedChangedFlags);
          return Unit.INSTANCE;
        case 1:
          Composer composer2 = (Composer) obj;
          ((Integer) obj2).getClass();
          int updatedChangedFlags2 = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer2, updatedChangedFlags2);
          return Unit.INSTANCE;
        default:
          Composer composer3 = (Composer) obj;
          ((Integer) obj2).getClass();
          int updatedChangedFlags3 = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer3, updatedChangedFlags3);
          return Unit.INSTANCE;
      }
    }
  }
