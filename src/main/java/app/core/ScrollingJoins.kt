@file:JvmName("ScrollingJoins")

package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** modifier.verticalScroll(state, enabled) with the default fling behaviour, not reversed (for Scrolling). */
fun verticalScrollOf(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)
