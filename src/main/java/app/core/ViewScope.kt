/*
 * Pairs a View with a text input service and acts as a CoroutineScope whose context is taken from
 * the wrapped scope.
 */
package app.core

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.text.input.TextInputService as InputService

class ViewScope(val view: View, val inputService: InputService, val scope: CoroutineScope) :
    CoroutineScope {
    private val pendingJob = AtomicReference<Any?>(null)

    /**
     * Read on each access, so it always reflects the wrapped scope's current context and job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
