/*
 * Static pass-throughs to three View window-insets methods: dispatching insets down the view tree,
 * applying them to the view itself, and requesting a new insets pass.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
   public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
      return view.dispatchApplyWindowInsets(insets);
   }

   public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
      return view.onApplyWindowInsets(insets);
   }

   public static void requestInsets(View view) {
      view.requestApplyInsets();
   }
}
