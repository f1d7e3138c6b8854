/*
 * Joins the end callbacks of every animator in an AnimatorGroup into one group end and forwards
 * only the first start, reporting both to the group's listener with a null view.
 */
package app.core;

import android.view.View;

public final class AnimationEndCounter extends ViewAnimationListenerAdapter {
    /**
     * True once a start has been forwarded; cleared when the group ends, so the next run forwards
     * its start again.
     */
    public boolean mEnded;
    public int mProxyEndCount;
    public final AnimatorGroup this$0;

    public AnimationEndCounter(AnimatorGroup group) {
        this.this$0 = group;
        this.mEnded = false;
        this.mProxyEndCount = 0;
    }

    @Override
    public final void onAnimationEnd(View view) {
        int i = this.mProxyEndCount + 1;
        this.mProxyEndCount = i;
        AnimatorGroup group = this.this$0;
        // Example: with three animators, the third end brings the count to 3, fires the listener
        // once and resets the counter, flag and running state.
        if (i == group.animators.size()) {
            ViewAnimationListener listener = group.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            this.mProxyEndCount = 0;
            this.mEnded = false;
            group.running = false;
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        if (this.mEnded) {
            return;
        }
        this.mEnded = true;
        ViewAnimationListener listener = this.this$0.listener;
        if (listener != null) {
            listener.onAnimationStart(null);
        }
    }
}
