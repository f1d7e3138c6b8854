/*
 * Wraps an input connection so content commits are first offered to a listener, and reach the
 * wrapped connection only when the listener's b returns false.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.core.q51;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final q51 callback;

    public ContentCommitConnection(InputConnection inputConnection, q51 listener) {
        super(inputConnection, false);
        this.callback = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // InputContentInfoCompat.wrap needs API 25, so on older devices, or when the info is null,
        // the listener receives null.
        InputContentInfoCompat content = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? InputContentInfoCompat.wrap(inputContentInfo) : null;
        // The wrapped connection is called only if b declined the content.
        return this.callback.b(content, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
