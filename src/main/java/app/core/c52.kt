package app.core

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/**
 * Compose's MotionDurationScale under its obfuscated name (IntrinsicModifier implements it):
 * getFraction is scaleFactor, then is plus, foldWith is fold. get and minusKey are the real
 * element's (by key).
 */
interface c52 : MotionDurationScale {
    fun getFraction(): Float

    fun then(context: CoroutineContext): CoroutineContext

    fun foldWith(initial: Any?, operation: Function2<*, *, *>): Any?

    fun layoutWith(key: ic0): CoroutineContext

    fun intrinsicWith(key: ic0): CoroutineContext.Element?

    override val scaleFactor: Float
        get() = getFraction()

    override fun plus(context: CoroutineContext): CoroutineContext = then(context)

    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        foldWith(initial, operation) as R

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
}
