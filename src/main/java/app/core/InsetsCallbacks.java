package app.core;

import android.view.View;
import android.view.WindowInsets;

/**
 * androidx.core ViewCompat.Api21Impl.callCompatInsetAnimationCallback, which the library keeps
 * package-private: the insets go to the animation-callback listener the library stores in the
 * view tag R.id.tag_window_insets_animation_callback, if one is set.
 */
public final class InsetsCallbacks {
    public static void dispatch(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback =
                (View.OnApplyWindowInsetsListener) view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
