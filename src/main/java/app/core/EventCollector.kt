/*
 * Wraps a drag gesture node, imported as PhaseKey, held privately as scope; the class defines no
 * behaviour.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import androidx.compose.foundation.gestures.DragGestureNode as PhaseKey

class EventCollector(
    private val scope: PhaseKey
) {

}
