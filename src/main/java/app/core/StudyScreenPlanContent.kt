@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The home Scaffold's body (ComposeCardLambda kind 0 under the inner padding; DeferredComposable
 * case 0 is its restart): [mode] is the home mode, [onToggle] flips it (StateUpdateAction kind 10)
 * and [onSelect] picks one (StateSetter kind 14). GUESS: the first commit lacks the body; it is
 * HomeTabContent, whose mode state reads [mode] and writes through [onSelect].
 */
@Composable
fun PlanContent(modifier: Modifier, keepPlaying: Boolean, mode: Scope, onToggle: Action, onSelect: (Scope) -> Unit) {
    val tabState = object : MutableState<HomeTab> {
        override var value: HomeTab
            get() = mode
            set(target) = onSelect(target)

        override fun component1(): HomeTab = value
        override fun component2(): (HomeTab) -> Unit = { value = it }
    }
    Box(modifier) {
        HomeTabContent(tabState, keepPlaying)
    }
}

/**
 * The composable whose restart lambda is SchedulerLambda (nothing in the first commit calls it, and
 * its body is absent). GUESS, from the types passed: the home mode switch: both modes as texts, [mode]
 * in [selectedColor] and the other in [color] (ARGB longs); a tap on the other mode calls [onSelect]
 * with it, a tap on the current one hands [onCurrent] no entry (null). What [flags] and [font] stand
 * for is not known; they are not used.
 */
@Composable
fun loadingLambda(
    flags: Int, mode: Scope, selectedColor: Long, font: SharedInstances, color: Long,
    onCurrent: ActionHandler, onSelect: (Scope) -> Unit,
) {
    Row {
        for (target in Scope.entries) {
            Text(
                modeLabel(target),
                modifier = Modifier.padding(8.dp).clickable {
                    if (target == mode) onCurrent.handle(null) else onSelect(target)
                },
                color = Color((if (target == mode) selectedColor else color).toULong()),
            )
        }
    }
}
