package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The app's minified name for SelectableKt. */
object b {
    /** selectable(selected, interactionSource = null, indication, enabled, role, onClick). */
    @JvmStatic fun a(modifier: Modifier, selected: Boolean, indication: Indication?, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, null, indication, enabled, role, onClick)
}
