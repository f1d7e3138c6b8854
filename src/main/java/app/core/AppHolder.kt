package app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import cn.juhua.android.MainActivity
import cn.juhua.android.XuexiApplication

/**
 * Holds the running Application and the live MainActivity. XuexiApplication.onCreate and
 * MainActivity.onCreate register themselves here; the activity unregisters in onDestroy.
 */
object AppHolder {
    @JvmField
    var application: XuexiApplication? = null

    @JvmField
    var activity: MainActivity? = null

    /** The Application; callers run only after XuexiApplication.onCreate. */
    @JvmStatic
    fun get(): Application = application!!

    @JvmStatic
    fun a(): Application = get()

    @JvmStatic
    fun application(): Application = get()

    @JvmStatic
    fun getApp(): Application = get()

    @JvmStatic
    fun getApplication(): Application = get()

    @JvmStatic
    fun getInstance(): Application = get()

    @JvmStatic
    fun getContext(): Context = get()

    /**
     * Starts intent for a result from the activity; callback gets the result code and data. With
     * no activity it gets RESULT_CANCELED (0) and null at once.
     */
    @JvmStatic
    fun b(intent: Intent, callback: (Int, Intent?) -> Any?) {
        val current = activity
        if (current == null) {
            callback(0, null)
            return
        }
        current.startForResult(intent, callback)
    }

    /**
     * Asks for the permissions through the activity; callback gets each permission mapped to
     * whether it was granted. With no activity every permission is reported as not granted.
     */
    @JvmStatic
    fun c(permissions: Array<String>, callback: (Map<String, Boolean>) -> Any?) {
        val current = activity
        if (current == null) {
            callback(permissions.associateWith { false })
            return
        }
        current.askPermissions(permissions, callback)
    }
}
