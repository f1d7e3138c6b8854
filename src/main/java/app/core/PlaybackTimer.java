package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** The read-aloud sleep timer: the coroutine job that pauses playback when it runs out. */
public final class PlaybackTimer implements CancellableTask {
    public final Job job;

    public PlaybackTimer(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
