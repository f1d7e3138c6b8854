/*
 * Gets the system ClipboardManager. An instance holds one from its context, while the static copy
 * looks one up through AppHolder and sets an unlabeled plain-text clip.
 */
package app.core

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context) : ClipboardProvider {
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    companion object {
        /** Puts text on the system clipboard as a plain-text clip. */
        @JvmStatic
        fun copy(text: String) {
            val manager = AppHolder.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
        }
    }
}
