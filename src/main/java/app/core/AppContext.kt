package app.core

import android.app.Application
import android.content.Context
import cn.juhua.android.MainActivity

/**
 * The app's context object. Callers pass it along as their "context"; through it they reach the
 * Application (held by AppHolder), the named SharedPreferences stores and the files directory.
 * The other names callers use (instance, a, current; getPrefs, store, ...) are the same object and
 * the same calls.
 */
object AppContext {
    @JvmField
    val instance: AppContext = this

    @JvmField
    val a: AppContext = this

    @JvmField
    val current: AppContext = this

    /** The app files directory, created when first asked for. */
    @JvmField
    val rootDir: kotlin.Lazy<FilePath> = lazy {
        val dir = get().filesDir
        if (!dir.exists()) {
            dir.mkdirs()
        }
        FilePath(dir.absolutePath)
    }

    @JvmStatic
    fun get(): Application = AppHolder.get()

    val currentActivity: MainActivity?
        get() = AppHolder.activity

    @JvmStatic
    fun requestPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Any?) =
        AppHolder.c(permissions, callback)

    /** The private SharedPreferences file of that name, as a store. */
    @JvmStatic
    fun prefs(name: String): SharedPreferencesStore =
        SharedPreferencesStore(get().getSharedPreferences(name, Context.MODE_PRIVATE))

    @JvmStatic
    fun getPrefs(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun store(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun preferences(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun getSharedPreferences(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun getPreferences(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun storage(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun userPrefs(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun open(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun named(name: String): SharedPreferencesStore = prefs(name)

    /** Callers read the legacy "server_store_enc" token through these: the same plain store. */
    @JvmStatic
    fun securePrefs(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun secureStore(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun encryptedPrefs(name: String): SharedPreferencesStore = prefs(name)

    @JvmStatic
    fun rootDir(): FilePath = rootDir.value

    @JvmStatic
    fun filesDir(): FilePath = rootDir()

    @JvmStatic
    fun baseDirectory(): FilePath = rootDir()

    @JvmStatic
    fun getStorageRoot(): FilePath = rootDir()
}
