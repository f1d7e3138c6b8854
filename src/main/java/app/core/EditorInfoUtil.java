/*
 * Assigns a MIME type array straight to an EditorInfo's contentMimeTypes field.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

abstract public class EditorInfoUtil {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
