package app.core

import android.content.SharedPreferences

/**
 * The store of the session tokens ("server_token", "server_refresh_token"). The code's own
 * fallback for it is the plain SharedPreferences "xuexi_secure_prefs_fallback" (see TaskDispatcher
 * kind 24); androidx.security-crypto is not served here, so that fallback is the store. A missing
 * key reads as "".
 */
object SecureStore {
    private val prefs: SharedPreferences by lazy {
        AppHolder.get().getSharedPreferences("xuexi_secure_prefs_fallback", 0)
    }

    @JvmStatic
    fun get(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun getString(key: String): String = get(key)

    @JvmStatic
    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** A plain named store, as AppContext.prefs gives it. */
    @JvmStatic
    fun open(name: String): SharedPreferencesStore = AppContext.prefs(name)
}
