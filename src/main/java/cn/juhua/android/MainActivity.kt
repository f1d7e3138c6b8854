/*
 * Hosts the Compose UI and registers itself in AppHolder, so other code can launch activities for
 * a result and ask for permissions through it. Each request parks its callback in one slot, which
 * the launcher's handler takes, clears and then invokes. A second request made before the first
 * returns replaces the first callback.
 */
package cn.juhua.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppHolder
import app.core.TtsPlaybackEffect

class MainActivity : ComponentActivity() {
    private var resultCallback: ((Int, Intent?) -> Any?)? = null
    private var permissionCallback: ((Map<String, Boolean>) -> Any?)? = null

    /**
     * Registered during construction, because the result API requires launchers to be registered
     * before the activity starts.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = resultCallback
        resultCallback = null
        callback?.invoke(it.resultCode, it.data)
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = permissionCallback
        permissionCallback = null
        callback?.invoke(it)
    }

    /** AppHolder.b: starts intent and hands its result code and data to callback. */
    fun startForResult(intent: Intent, callback: (Int, Intent?) -> Any?) {
        resultCallback = callback
        resultLauncher.launch(intent)
    }

    /** AppHolder.c: asks for the permissions and hands the grants to callback. */
    fun askPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Any?) {
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHolder.activity = this
        setContent { TtsPlaybackEffect() }
    }

    override fun onDestroy() {
        // Leaves AppHolder alone if another activity instance has registered itself since.
        if (AppHolder.activity === this) {
            AppHolder.activity = null
        }
        super.onDestroy()
    }
}
