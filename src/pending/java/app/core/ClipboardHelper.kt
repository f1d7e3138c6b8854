package app.core

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context) : ClipboardProvider {
    /**
     * The service is looked up once at construction and cast to ClipboardManager.
     */
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
