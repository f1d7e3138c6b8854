/*
 * Creates a Handler on a given Looper whose messages are asynchronous, meaning sync barriers do
 * not hold them back, and tries this once for the main looper when the object first loads. The
 * method picks the static factory, a hidden constructor or a plain Handler, depending on the
 * platform level and on what reflection finds.
 */
package app.core

import android.os.Handler
import app.core.StudyApi.Companion as ApiClient
import app.core.HttpResponse as HttpResponse2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.EOFException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.coroutineContext

object MainThreadUtil {
    const val SAFE_FLAG = 0

    @Volatile
    private var choreographer: android.view.Choreographer? = null

    init {
        // Builds the main-looper dispatcher eagerly; any failure is ignored.
        try {
            LooperDispatcher(createHandler(android.os.Looper.getMainLooper()))
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun createHandler(looper: android.os.Looper): Handler {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // createAsync is static, so it is invoked reflectively with a null receiver.
            return Handler::class.java
                .getDeclaredMethod("createAsync", android.os.Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, the three-argument constructor is looked up; if it is absent, an ordinary
        // synchronous Handler is returned.
        val constructor = try {
            Handler::class.java
                .getDeclaredConstructor(
                    android.os.Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
        } catch (e: NoSuchMethodException) {
            return android.os.Handler(looper)
        }
        // Passing a null callback and true asks for asynchronous messages.
        return constructor.newInstance(looper, null, true)
    }
}
