/*
 * Bridges framework insets to an androidx OnApplyWindowInsetsListener. Below API 30 each call also
 * dispatches through InsetsCallbacks, and insets equal to the last stored ones go straight to the
 * listener without being stored or followed by requestInsets; otherwise the insets are stored in
 * mLastInsets and passed to the listener, and below API 30 ViewInsetsHelper.requestInsets runs on
 * the view before the result is returned.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener mListener;
    public final View mView;
    public WindowInsetsCompat mLastInsets;

    public WindowInsetsApplier(View view, OnApplyWindowInsetsListener listener) {
        this.mView = view;
        this.mListener = listener;
        this.mLastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener listener = this.mListener;
        if (i < 30) {
            InsetsCallbacks.dispatch(windowInsets, this.mView);
            // mLastInsets starts null, so the first call never takes this shortcut.
            if (insets.equals(this.mLastInsets)) {
                return listener.onApplyWindowInsets(view, insets).toWindowInsets();
            }
        }
        this.mLastInsets = insets;
        WindowInsetsCompat applied = listener.onApplyWindowInsets(view, insets);
        if (i >= 30) {
            return applied.toWindowInsets();
        }
        ViewInsetsHelper.requestInsets(view);
        return applied.toWindowInsets();
    }
}
