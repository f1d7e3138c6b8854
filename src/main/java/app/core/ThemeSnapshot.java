/*
 * Captures a color state list, a configuration and a theme's hash code at construction time. A
 * null theme is recorded as hash 0.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
   public final ColorStateList colors;
   public final Configuration config;
   public final int themeHash;

   public ThemeSnapshot(ColorStateList colors, Configuration config, Resources.Theme theme) {
      this.colors = colors;
      this.config = config;
      int hash;
      if (theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
