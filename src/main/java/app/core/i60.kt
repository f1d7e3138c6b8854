package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A ComposableLambda under the name callers use; new i60(key, block, tracked) is
 * composableLambdaOf(key, block, tracked).
 */
class i60(lambda: ComposableLambda) : app.core.ComposableLambda(lambda), LambdaContent {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaOf(key, block, tracked))

    /** invoke(composer, changed). */
    fun d(composer: Composer, changed: Int): Any? = invoke(composer, changed)
}
