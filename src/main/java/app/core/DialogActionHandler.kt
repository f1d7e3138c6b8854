@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

// The two lambdas DismissibleDialog builds (StudyScreenKt.kt imports these as ActionHandler; main's
// ActionHandler class is something else). The kind is kept for the call's shape. In src/pending
// because the restart calls DismissibleDialog.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Kind 18: the dismiss button content, a close button calling action. */
fun DialogActionHandler(kind: Int, action: Action): @Composable () -> Unit = {
    DialogCloseButton({ action.a() })
}

/** Kind 19: DismissibleDialog's restart, calling it again with updateChangedFlags(changed or 1). */
fun DialogActionHandler(changed: Int, kind: Int, action: Action): (Composer, Int) -> Unit = { composer, _ ->
    DismissibleDialog(action, composer, updateChangedFlags(changed or 1))
}
