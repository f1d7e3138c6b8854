package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

/** The app's minified name for LazyItemScope's static part. */
object a {
    /** Modifier.animateItem() in the given item scope. */
    @JvmStatic fun b(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }
}
