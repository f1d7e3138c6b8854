/*
 * Holds a kind, a target and an enabled flag, and defines no behaviour.
 */
package app.core

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class TimerTask(
    val kind: Int,
    val target: Any,
    val enabled: Boolean
) {
}
