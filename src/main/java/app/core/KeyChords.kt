/*
 * Reads the key code of each Compose MappedKeys constant the text field uses into a plain long
 * when the object is first touched. The file-level suppression lets this code reach MappedKeys,
 * which the library keeps internal. @JvmField makes every value a static field that Java reads
 * without a getter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.foundation.text.MappedKeys

/** The text field's key constants (Compose MappedKeys) as packed Key codes, for the key mapping copy. */
object KeyChords {
    /**
     * Each value is the packed code of a Compose Key, so Key(code) rebuilds an equal Key; this is
     * how KeyMatcher.matches compares two codes.
     */
    @JvmField val KEY_Z: Long = MappedKeys.Z.keyCode
    @JvmField val KEY_C: Long = MappedKeys.C.keyCode
    @JvmField val INSERT: Long = MappedKeys.Insert.keyCode
    @JvmField val KEY_V: Long = MappedKeys.V.keyCode
    @JvmField val KEY_X: Long = MappedKeys.X.keyCode
    @JvmField val KEY_A: Long = MappedKeys.A.keyCode
    @JvmField val KEY_Y: Long = MappedKeys.Y.keyCode
    @JvmField val DIRECTION_LEFT: Long = MappedKeys.DirectionLeft.keyCode
    @JvmField val DIRECTION_RIGHT: Long = MappedKeys.DirectionRight.keyCode
    @JvmField val DIRECTION_UP: Long = MappedKeys.DirectionUp.keyCode
    @JvmField val DIRECTION_DOWN: Long = MappedKeys.DirectionDown.keyCode
    @JvmField val PAGE_UP: Long = MappedKeys.PageUp.keyCode
    @JvmField val PAGE_DOWN: Long = MappedKeys.PageDown.keyCode
    @JvmField val MOVE_HOME: Long = MappedKeys.MoveHome.keyCode
    @JvmField val MOVE_END: Long = MappedKeys.MoveEnd.keyCode
    @JvmField val ENTER: Long = MappedKeys.Enter.keyCode
    /**
     * Enter and numpad Enter have separate codes, so a check meant for either key has to test
     * both.
     */
    @JvmField val NUMPAD_ENTER: Long = MappedKeys.NumPadEnter.keyCode
    @JvmField val BACKSPACE: Long = MappedKeys.Backspace.keyCode
    @JvmField val DELETE: Long = MappedKeys.Delete.keyCode
    @JvmField val PASTE: Long = MappedKeys.Paste.keyCode
    @JvmField val CUT: Long = MappedKeys.Cut.keyCode
    @JvmField val COPY: Long = MappedKeys.Copy.keyCode
    @JvmField val TAB: Long = MappedKeys.Tab.keyCode
    @JvmField val KEY_H: Long = MappedKeys.H.keyCode
    @JvmField val BACKSLASH: Long = MappedKeys.Backslash.keyCode
}
