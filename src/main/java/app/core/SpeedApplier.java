package app.core;

import android.media.PlaybackParams;

/** Sets the player's playback speed (posted to its handler). */
public final class SpeedApplier implements Runnable {
    public final HandlerHolder holder;
    public final float speed;

    public SpeedApplier(HandlerHolder holder, float speed) {
        this.holder = holder;
        this.speed = speed;
    }

    @Override
    public void run() {
        // The player's default parameters with the speed set (under Robolectric the player gives no
        // parameters to read back).
        holder.player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
}
