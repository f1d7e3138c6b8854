package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A ComposableLambda under the name callers use; new i60(key, block, tracked) is
 * composableLambdaInstance(key, tracked, block) (a block that already is one is taken as it is, see
 * app.core.ComposableLambda).
 */
class i60(lambda: ComposableLambda) : app.core.ComposableLambda(lambda), LambdaContent {
    constructor(key: Int, block: Any, tracked: Boolean) :
        this(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))

    /** invoke(composer, changed). */
    fun d(composer: Composer, changed: Int): Any? = invoke(composer, changed)
}
