/*
 * Lets callers invoke the commit-content callback under the name b. b returns whatever the
 * implementation's onCommitContent returns, where true means the content was handled.
 */
package app.core;

import android.os.Bundle;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * androidx.core InputConnectionCompat.OnCommitContentListener; b is its onCommitContent.
 */
public interface q51 extends InputConnectionCompat.OnCommitContentListener {
    default boolean b(InputContentInfoCompat content, int flags, Bundle opts) {
        return onCommitContent(content, flags, opts);
    }
}
