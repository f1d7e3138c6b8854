/*
 * Reports one emoji2 initialization outcome to a list of InitCallback objects when run. The
 * constructor keeps its own copy of the list, and run walks that copy in order. A resultCode of 1
 * calls onInitialized on each callback; any other code calls onFailed with the stored error.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.emoji2.text.EmojiCompat.InitCallback;

public final class InitCallbackRunner implements Runnable {
    public final ArrayList callbacks;
    public final int resultCode;
    public final Throwable error;

    public InitCallbackRunner(final List initCallbacks, final int resultCode, final Throwable error) {
        Checks.notNull("initCallbacks cannot be null", initCallbacks);
        // The callbacks are copied here, so adding to or removing from the caller's list after
        // construction does not change who gets notified.
        callbacks = new ArrayList(initCallbacks);
        this.resultCode = resultCode;
        this.error = error;
    }

    @Override
    public final void run() {

        final ArrayList currentCallbacks = callbacks;
        final int size = currentCallbacks.size();

        // Only 1 means success; 0, negative or any other code goes to the failure branch.
        switch (resultCode) {
            case 1:
                int index = 0;
                while (index < size) {
                    ((InitCallback) currentCallbacks.get(index)).onInitialized();
                    index++;
                }
                break;
            default:
                int position = 0;
                while (position < size) {
                    ((InitCallback) currentCallbacks.get(position)).onFailed(error);
                    position++;
                }
        }
    }
}
