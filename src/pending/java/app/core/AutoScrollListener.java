/*
 * Scrolls a ListView while a finger is held near its top or bottom edge. onTouch turns each down
 * or move position into per-axis velocities with computeDelta. When the list can still move in
 * that direction, it starts a ScrollRunnable, either directly or after the tap timeout. Up and
 * cancel call scrollStep, which records the ramp-down in scrollState. The listener always returns
 * false, so the list still receives every event.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class AutoScrollListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public ScrollRunnable scrollRunnable;
    public boolean sentDown;
    public boolean animating;
    public boolean touchActive;
    public boolean scrolling;
    public boolean enabled;
    public final EdgeScroller scrollState = new EdgeScroller();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] edgeRatio = {0.0f, 0.0f};
    /**
     * In each per-axis array, index 0 is x and index 1 is y; the constructor overwrites every
     * default.
     */
    public final float[] maxScroll = {3.4028235E38f, 3.4028235E38f};
    public final float[] rampUpRate = {0.0f, 0.0f};
    public final float[] minVelocity = {0.0f, 0.0f};
    public final float[] maxVelocity = {3.4028235E38f, 3.4028235E38f};
    public final View view;
    public final int edgeType;
    public final int activationDelay;
    public final ListView listView;

    public AutoScrollListener(ListView listView) {
        EdgeScroller state = this.scrollState;
        state.startTime = Long.MIN_VALUE;
        state.stopTime = -1L;
        state.deltaTime = 0L;
        // Velocities are in pixels per millisecond. At density 2, 1575 dp/s rounds to 3150 px/s,
        // stored as 3.15, and 315 dp/s gives 0.63.
        float f = Resources.getSystem().getDisplayMetrics().density;
        int i = (int) ((1575.0f * f) + 0.5f);
        float f2 = i / 1000.0f;
        float[] fArr = this.maxVelocity;
        fArr[0] = f2;
        fArr[1] = f2;
        int i2 = (int) ((f * 315.0f) + 0.5f);
        float f3 = i2 / 1000.0f;
        float[] fArr2 = this.minVelocity;
        fArr2[0] = f3;
        fArr2[1] = f3;
        this.edgeType = 1;
        float[] fArr3 = this.maxScroll;
        fArr3[0] = 3.4028235E38f;
        fArr3[1] = 3.4028235E38f;
        float[] fArr4 = this.edgeRatio;
        fArr4[0] = 0.2f;
        fArr4[1] = 0.2f;
        float[] fArr5 = this.rampUpRate;
        fArr5[0] = 0.001f;
        fArr5[1] = 0.001f;
        this.activationDelay = tapTimeout;
        this.scrollState.rampUpDuration = 500;
        this.scrollState.rampDownDuration = 500;
        this.view = listView;
        this.listView = listView;
    }

    public static float clamp(float f, float f2, float f3) {
        return f > f3 ? f3 : f < f2 ? f2 : f;
    }

    /**
     * f is the touch coordinate, f2 the view size and f3 the size that scales rampUpRate. The
     * signed ratio is nearness to the far edge minus nearness to the near edge, shaped by the
     * accelerate curve, scaled, then held between the minimum and maximum speed. Example at
     * density 2 with sizes of 1000: the edge band is 200, and y = 950 gives 0.75. Squared that is
     * 0.5625, and times 0.001*1000 it stays 0.5625, which is raised to the 0.63 minimum.
     */
    public final float computeDelta(float f, float f2, float f3, int i) {
        float clamped;
        float f4 = this.edgeRatio[i];
        float f5 = this.maxScroll[i];
        float edgeSize = clamp(f4 * f2, 0.0f, f5);
        float startRatio = computeEdgeRatio(f, edgeSize);
        float ratio = computeEdgeRatio(f2 - f, edgeSize) - startRatio;
        AccelerateInterpolator accelerateInterpolator = this.interpolator;
        if (ratio < 0.0f) {
            clamped = clamp(-accelerateInterpolator.getInterpolation(-ratio), -1.0f, 1.0f);
        } else {
            clamped = ratio > 0.0f ? clamp(accelerateInterpolator.getInterpolation(ratio), -1.0f, 1.0f) : 0.0f;
        }
        // Outside both bands the result is exactly 0, not the minimum speed, so no scrolling
        // starts.
        if (clamped == 0.0f) {
            return 0.0f;
        }
        float f6 = this.rampUpRate[i];
        float f7 = this.minVelocity[i];
        float f8 = this.maxVelocity[i];
        float f9 = f6 * f3;
        return clamped > 0.0f ? clamp(clamped * f9, f7, f8) : -clamp((-clamped) * f9, f7, f8);
    }

    /**
     * Returns 1 at the edge, falling linearly to 0 at distance f2 inside it; 50 into a 200 band
     * gives 0.75. With edgeType 1, a position past the edge counts as 1 only while scrolling is
     * already true. edgeType 2 returns f/(-f2) for negative positions. Other types and a zero band
     * give 0.
     */
    public final float computeEdgeRatio(float f, float f2) {
        if (f2 == 0.0f) {
            return 0.0f;
        }
        int i = this.edgeType;
        if (i != 0 && i != 1) {
            return (i == 2 && f < 0.0f) ? f / (-f2) : 0.0f;
        }
        if (f < f2) {
            if (f >= 0.0f) {
                return 1.0f - (f / f2);
            }
            if (this.scrolling && i == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * While animating, this only clears scrolling. Otherwise it starts the ramp-down by recording
     * three values: how long the ramp-up has run, capped to 0..rampDownDuration; the current value
     * from valueAt; and the stop time.
     */
    public final void scrollStep() {
        if (this.animating) {
            this.scrolling = false;
            return;
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        EdgeScroller state = this.scrollState;
        int elapsed = (int) (currentTime - state.startTime);
        int i = state.rampDownDuration;
        if (elapsed > i) {
            elapsed = i;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        state.effectiveRampDown = elapsed;
        state.stopValue = state.valueAt(currentTime);
        state.stopTime = currentTime;
    }

    // Checks whether the list can still move in the current vertical scroll direction.
    public final boolean canScrollInDirection() {
        EdgeScroller state = this.scrollState;
        float velocityY = state.velocityY;
        // This is the sign of the vertical velocity. A zero velocity gives 0/0 = NaN, which casts
        // to 0 and so reports no movement.
        int direction = (int) (velocityY / Math.abs(velocityY));
        Math.abs(state.velocityX);
        if (direction != 0) {
            ListView target = this.listView;
            int count = target.getCount();
            if (count != 0) {
                int childCount = target.getChildCount();
                int firstVisiblePosition = target.getFirstVisiblePosition();
                // Downward scrolling is possible while items lie past the last visible child or
                // that child's bottom extends below the list. Upward scrolling is possible while
                // the first visible position is above 0 or the first child's top is above the
                // list. An empty list never scrolls.
                if (direction > 0
                        ? firstVisiblePosition + childCount < count
                        || target.getChildAt(childCount - 1).getBottom() > target.getHeight()
                        : direction < 0 && (firstVisiblePosition > 0 || target.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions are 0 for down, 1 for up, 2 for move and 3 for cancel; any other action
        // is ignored.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                scrollStep();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                scrollStep();
                return false;
            }
        } else {
            this.touchActive = true;
            this.sentDown = false;
        }
        float f = computeDelta(motionEvent.getX(), view.getWidth(), this.view.getWidth(), 0);
        float deltaY = computeDelta(motionEvent.getY(), view.getHeight(), this.view.getHeight(), 1);
        EdgeScroller state = this.scrollState;
        state.velocityX = f;
        state.velocityY = deltaY;
        // Starts only when no run is active and the list can move; the runnable is created once
        // and reused.
        if (!this.scrolling && canScrollInDirection()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable(1, this);
            }
            this.scrolling = true;
            this.animating = true;
            int i = this.activationDelay;
            // A later start in the same gesture, or a non-positive delay, runs at once. Otherwise
            // the start is posted on the animation timeline after the tap timeout.
            if (this.sentDown || i <= 0) {
                this.scrollRunnable.run();
            } else {
                View view2 = this.view;
                ScrollRunnable scrollRunnable = this.scrollRunnable;
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                view2.postOnAnimationDelayed(scrollRunnable, i);
            }
            this.sentDown = true;
        }
        return false;
    }
}
