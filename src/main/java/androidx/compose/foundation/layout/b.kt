@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The app's minified name for BoxScopeInstance; b.a is the instance. */
class b private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    /** Modifier.matchParentSize(). */
    fun b(): Modifier = with(BoxScopeInstance) { Modifier.matchParentSize() }

    companion object {
        @JvmField val a = b()
    }
}
