package app.core

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A Compose ComposableLambda under the app name: new ComposableLambda(key, block, tracked) is
 * composableLambdaInstance(key, tracked, block). i60 is the same thing under its minified name.
 */
open class ComposableLambda(lambda: androidx.compose.runtime.internal.ComposableLambda) :
    androidx.compose.runtime.internal.ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))
}
