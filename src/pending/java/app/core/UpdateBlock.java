package app.core;

import java.util.List;

import app.core.p70;
import app.core.q21;
import app.core.ry3;
import app.core.u21;

  public final class UpdateBlock implements u21 {
      public final int flags;
      public final String title;
      public final String subtitle;
      public final List items;
      public final boolean enabled;
      public final long timeout;
      public final q21 onAction;
      public final int index;

    public  UpdateBlock(String title, String subtitle, List items, boolean enabled, long timeout, q21 onAction, int index, int flags) {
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
    public final Object d(Object obj, Object obj2) {
      switch (this.flags) {
        case 0:
          p70 composer = (p70) obj;
          ((Integer) obj2).getClass();
          int updatedChangedFlags = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer, updatedChangedFlags);
          return ry3.a;
        case 1:
          p70 composer2 = (p70) obj;
          ((Integer) obj2).getClass();
          int updatedChangedFlags2 = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer2, updatedChangedFlags2);
          return ry3.a;
        default:
          p70 composer3 = (p70) obj;
          ((Integer) obj2).getClass();
          int updatedChangedFlags3 = AppUiHelpers.spreadBits(this.index | 1);
          AppUiHelpers.UpdateCard(this.title, this.subtitle, this.items, this.enabled, this.timeout, this.onAction, composer3, updatedChangedFlags3);
          return ry3.a;
      }
    }
  }
