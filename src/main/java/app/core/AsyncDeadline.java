package app.core;

import java.io.IOException;

import okio.AsyncTimeout;

/**
 * okio AsyncTimeout, with its protected newTimeoutException reachable from TimeoutSink.
 */
public class AsyncDeadline extends AsyncTimeout {
    @Override
    public IOException newTimeoutException(IOException cause) {
        return super.newTimeoutException(cause);
    }
}
