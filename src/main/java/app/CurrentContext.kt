package app

import android.content.Context
import app.core.AppHolder

/** The context payment runs in: the live MainActivity, or null when no activity is open. */
val context: Context?
    get() = AppHolder.activity
