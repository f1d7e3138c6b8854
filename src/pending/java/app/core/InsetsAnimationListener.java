/*
 * Updates window insets on every frame of a ValueAnimator. It feeds the animator's fraction into
 * the animation, reads back the interpolated progress, and builds an insets object for the target
 * view. Inset types outside typeMask keep their start values, while masked types receive offsets
 * computed from start and end. The result is dispatched through o54.f with this animation as the
 * only entry in its list.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

import app.core.bf1;
import app.core.d64;
import app.core.g64;
import app.core.o54;
import app.core.s54;
import app.core.t54;
import app.core.u54;
import app.core.v54;
import app.core.w54;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final s54 animation;
    public final View targetView;
    public final g64 endInsets;
    public final g64 startInsets;
    public final int typeMask;

    public InsetsAnimationListener(s54 animation, g64 startInsets, g64 endInsets, int typeMask, View targetView) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.animation.a.c(valueAnimator.getAnimatedFraction());
        d64 start = startInsets.a;
        float b = animation.a.b();
        PathInterpolator interpolator = o54.d;
        w54 result;
        if (Build.VERSION.SDK_INT >= 30) {
            // The builder class depends on the platform level: v54 from API 30, u54 on API 29, and
            // t54 below that.
            result = new v54(startInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            result = new u54(startInsets);
        } else {
            result = new t54(startInsets);
        }

        // Visits the bit flags 1, 2, 4 and so on up to 256, nine type bits in all.
        for (int i = 1; i <= 256; i <<= 1) {
            if ((typeMask & i) == 0) {
                result.c(i, start.f(i));
            } else {
                bf1 startI = start.f(i);
                bf1 endI = endInsets.a.f(i);
                float inv = 1.0f - b;
                // Each side value is (start − end) × (1 − progress) plus 0.5, cast to int. For
                // example, start 100, end 0 and progress 0.25 give 75.5, so 75.
                result.c(i, g64.b(startI, (int) (((float) (startI.a - endI.a)) * inv + 0.5), (int) (((float) (startI.b - endI.b)) * inv + 0.5), (int) (((float) (startI.c - endI.c)) * inv + 0.5), (int) (((float) (startI.d - endI.d)) * inv + 0.5)));
            }
        }

        List advances = Collections.singletonList(animation);
        o54.f(targetView, result.b(), advances);
    }
}
