package app.core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;

/**
 * The read-aloud audio player: one Android MediaPlayer for one audio file, and the handler its
 * commands are posted to (the main thread, where the player's callbacks also arrive).
 */
public final class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaPlayer player = new MediaPlayer();
    /** The speed last applied (SessionManager.applySpeed). */
    public float speed = 1.0F;

    /** Opens [path] and prepares it in the background; the actions run when it is ready, ends or fails. */
    public void prepare(String path, Action onPrepared, Action onComplete, Action onError) throws IOException {
        player.setDataSource(path);
        player.setOnPreparedListener(mp -> onPrepared.invoke());
        player.setOnCompletionListener(mp -> onComplete.invoke());
        player.setOnErrorListener((mp, what, extra) -> {
            onError.invoke();
            return true;
        });
        player.prepareAsync();
    }

    public void release() {
        player.release();
    }
}
