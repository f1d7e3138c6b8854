/*
 * Turns key events into focus moves for the view held in `this$0`, and serves two other callbacks
 * chosen by `$r8$classId`: 0 handles a KeyEventWrapper, 1 runs an ActionHandler on the view's
 * handler thread, and any other id wraps a coroutine scope in a ViewScope. For a matched key, the
 * focus owner is asked to move focus first, and only tab directions then fall back to Android's
 * FocusFinder over the window's views. If neither moves focus, focus is cleared and a move is
 * tried again with no starting rect. The view's locationBuffer serves as scratch space for window
 * coordinates.
 */
package app.core

import android.graphics.Rect
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope as CoroutineScopeLike

internal class FocusKeyHandler(
    private val `this$0`: CoordinateMapper,
    private val `$r8$classId`: Int
) : AbstractLambda(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (`$r8$classId`) {
            0 -> {
                val event: KeyEvent = (p1 as KeyEventWrapper).nativeEvent
                val resultRect = `this$0`.locationBuffer

                val keyCode = StudyScreenKt.toKeyCodeLong(event)
                // Tab gives 1 and shift+tab gives 2. Page keys share the up and down directions,
                // and the three enter keys share 7. Unlisted keys yield null and end in return
                // false.
                val matched = when {
                    KeyMatcher.isSame(keyCode, KeyMatcher.tab) -> MoveDirection(
                        if (event.isShiftPressed) 2 else 1
                    )
                    KeyMatcher.isSame(keyCode, KeyMatcher.right) -> MoveDirection(4)
                    KeyMatcher.isSame(keyCode, KeyMatcher.left) -> MoveDirection(3)
                    KeyMatcher.isSame(keyCode, KeyMatcher.up) ||
                        KeyMatcher.isSame(keyCode, KeyMatcher.pageUp) -> MoveDirection(5)
                    KeyMatcher.isSame(keyCode, KeyMatcher.down) ||
                        KeyMatcher.isSame(keyCode, KeyMatcher.pageDown) -> MoveDirection(6)
                    KeyMatcher.isSame(keyCode, KeyMatcher.center) ||
                        KeyMatcher.isSame(keyCode, KeyMatcher.enter) ||
                        KeyMatcher.isSame(keyCode, KeyMatcher.numPadEnter) -> MoveDirection(7)
                    KeyMatcher.isSame(keyCode, KeyMatcher.back) ||
                        KeyMatcher.isSame(keyCode, KeyMatcher.escape) -> MoveDirection(8)
                    else -> null
                }

                if (matched != null) {
                    val direction = matched.value
                    // Only a matched key reaches this check; one whose action kind is not 2 is
                    // left unconsumed.
                    if (StudyScreenKt.keyEventActionKind(event) != 2) {
                        return false
                    }

                    // A null Android direction skips the FocusFinder search below.
                    val focusIdxSwapBuffer = FocusUtils.toAndroidDirection(direction)
                    val focusRect = `this$0`.focusedRect()
                    // A null answer from moveFocus counts as handled, like true.
                    if ((`this$0`.focusOwner as FocusControllerImpl).moveFocus(
                            direction, focusRect,
                            FocusCallback(matched, 1)
                        ) ?: true
                    ) {
                        return true
                    }

                    // Only tab and shift+tab may leave this view through Android's focus search.
                    if (direction != 1 && direction != 2) {
                        return false
                    }

                    if (focusIdxSwapBuffer != null) {
                        val finder = FocusFinder.getInstance()
                        var nextView: View? = `this$0`
                        // skip candidates that lie inside this view
                        search@ while (true) {
                            if (nextView == null) {
                                break
                            }
                            val rootView = `this$0`.rootView
                            nextView = finder.findNextFocus(rootView as ViewGroup, nextView, focusIdxSwapBuffer)
                            if (nextView == null) {
                                continue
                            }
                            if (nextView == `this$0`) {
                                break
                            }
                            var parent: ViewParent? = nextView.parent
                            while (parent != null) {
                                if (parent === `this$0`) {
                                    continue@search
                                }
                                parent = parent.parent
                            }
                            break
                        }

                        if (nextView == `this$0`) nextView = null

                        if (nextView != null) {
                            // A null focused rect cannot be carried over to the other view, so
                            // this throws IllegalStateException.
                            val newRect: Rect = focusRect?.let { GeometryUtils.toAndroidRect(it) }
                                ?: throw IllegalStateException("Invalid rect")
                            nextView.getLocationInWindow(resultRect)
                            val x = resultRect[0]
                            val y = resultRect[1]
                            `this$0`.getLocationInWindow(resultRect)
                            // Maps the rect from this view's coordinates to nextView's: with this
                            // view at (100, 200) and nextView at (40, 50) in the window, it shifts
                            // by (60, 150).
                            newRect.offset(resultRect[0] - x, resultRect[1] - y)
                            if (FocusUtils.requestFocusWithRect(
                                    nextView,
                                    focusIdxSwapBuffer,
                                    newRect
                                )
                            ) {
                                return true
                            }
                        }
                    }

                    // Reached when no outside view took focus; a false result from clearFocus
                    // consumes the key without another move.
                    val dropped = (`this$0`.focusOwner as FocusControllerImpl).clearFocus(direction, false, false)
                    if (!dropped) {
                        return true
                    }

                    // After clearing, the move is retried with no starting rect and a
                    // FocusCallback built with 0 instead of 1.
                    return (`this$0`.focusOwner as FocusControllerImpl).moveFocus(
                        direction, null,
                        FocusCallback(matched, 0)
                    ) ?: true
                }
                return false
            }
            1 -> {
                val action = p1 as ActionHandler
                // Runs the action inline when already on the handler's looper; otherwise it is
                // posted to run on that thread.
                if (`this$0`.handler?.looper == Looper.myLooper()) {
                    action.execute()
                } else {
                    `this$0`.handler?.post(ActionRunnable(1, action))
                }
                return Unit
            }
            else -> {
                val flow = p1 as CoroutineScopeLike
                return ViewScope(`this$0`, `this$0`.textInputService, flow)
            }
        }
    }
}
