package app.core

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A Compose ComposableLambda under the app name: new ComposableLambda(key, block, tracked) is
 * composableLambdaInstance(key, tracked, block). i60 is the same thing under its minified name.
 */
open class ComposableLambda(lambda: androidx.compose.runtime.internal.ComposableLambda) :
    androidx.compose.runtime.internal.ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaOf(key, block, tracked))
}

/**
 * composableLambdaInstance(key, tracked, block), except that a block that already is a
 * ComposableLambda is taken as it is: wrapped again, Compose's arity check would see only its first
 * FunctionN.
 */
internal fun composableLambdaOf(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    block as? androidx.compose.runtime.internal.ComposableLambda ?: composableLambdaInstance(key, tracked, block)
