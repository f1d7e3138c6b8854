package app.core

import androidx.compose.runtime.Composer

/**
 * A composable content lambda as the lowered code passes it (Function2(composer, changed)); Java
 * callers declare it as Function2.
 */
typealias ComposableContent = Function2<Composer, Int, Unit>
