package app.core

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda object (Compose's ComposableLambdaImpl) for key and block; tracked says
 * whether its reads are tracked for recomposition. The arguments come in the compiled code's order.
 */
fun ContentHolder(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
