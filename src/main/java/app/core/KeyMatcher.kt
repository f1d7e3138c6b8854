package app.core

import androidx.compose.ui.input.key.Key

/** Compose Key (as packed key codes): equality and the keys the focus key handler reads. */
object KeyMatcher {
    /** Key equality (Key.equals of the two packed codes). */
    @JvmStatic
    fun matches(a: Long, b: Long): Boolean = Key(a) == Key(b)

    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = matches(a, b)

    @JvmField val tab: Long = Key.Tab.keyCode
    @JvmField val right: Long = Key.DirectionRight.keyCode
    @JvmField val left: Long = Key.DirectionLeft.keyCode
    @JvmField val up: Long = Key.DirectionUp.keyCode
    @JvmField val down: Long = Key.DirectionDown.keyCode
    @JvmField val pageUp: Long = Key.PageUp.keyCode
    @JvmField val pageDown: Long = Key.PageDown.keyCode
    @JvmField val center: Long = Key.DirectionCenter.keyCode
    @JvmField val enter: Long = Key.Enter.keyCode
    @JvmField val numPadEnter: Long = Key.NumPadEnter.keyCode
    @JvmField val back: Long = Key.Back.keyCode
    @JvmField val escape: Long = Key.Escape.keyCode
}
