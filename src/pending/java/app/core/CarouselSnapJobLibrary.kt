/*
 * Handles one pointer gesture on the carousel, from the first touch until every pointer has
 * lifted. It must run inside an AwaitPointerEventScope because it is an extension on it. With two
 * or more pointers down, it scales the carousel by pinching. With one pointer, a move past touch
 * slop becomes a drag that adds to dragOffset and steers the rotation velocities. All of these
 * values live in shared states that the caller reads. If the gesture never turned into a drag or
 * pinch, it finds the item under the first touch and reports it to onItemClick.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.sqrt

class CarouselSnapJob(
    val dragOffset: FloatArray,
    val onItemClick: (CarouselItem) -> Unit,
    val pointerPosition: MutableState<Offset?>,
    val scale: MutableFloatState,
    val isGestureActive: MutableState<Boolean>,
    val rotationVelocityX: MutableFloatState,
    val rotationVelocityY: MutableFloatState,
    val items: List<CarouselItem>,
    val density: Density,
    val carouselWidth: Float,
    val carouselHeight: Float,
    val carouselRadius: Float,
    val carouselState: MutableState<Float>,
    val containerSize: Long,
    val positionProvider: PositionProvider
) {

    suspend fun AwaitPointerEventScope.run() {
        // The down event is taken even if another handler has already consumed it, so taps and
        // drags still start under overlapping handlers.
        val downPosition = awaitFirstDown(requireUnconsumed = false).position
        pointerPosition.value = downPosition
        var dragging = false
        var lastPosition = downPosition
        var lastSpan = 0f
        while (true) {
            val pressed = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
            // The loop ends on the event where the last pointer lifts; the press itself fills the
            // pressed list, so an event with no pointers down ends the gesture.
            if (pressed.isEmpty()) {
                break
            }

            if (pressed.size >= 2) {
                // Pinch: scale by the change of distance between the first two pointers
                val span = (pressed[0].position - pressed[1].position).getDistance()
                // On the first pinch event lastSpan is 0, so the span is only recorded. After
                // that, each event multiplies scale by the span ratio: span 200, lastSpan 100 and
                // scale 0.8 give 1.6, the upper clamp.
                if (lastSpan > 0f && span > 0f) {
                    scale.floatValue = (span / lastSpan * scale.floatValue).coerceIn(0.15f, 1.6f)
                }
                isGestureActive.value = true
                // Taking hold with a pinch or drag stops any spin that was still running.
                rotationVelocityX.floatValue = 0f
                rotationVelocityY.floatValue = 0f
                for (index in pressed.indices) {
                    pressed[index].consume()
                }
                pointerPosition.value = pressed[0].position
                // lastPosition follows the first pointer during a pinch, so a later single-pointer
                // event measures its delta from there.
                lastPosition = pressed[0].position
                lastSpan = span
                // A pinch counts as a drag, so lifting the fingers afterwards never produces a
                // tap.
                dragging = true
            } else {
                val change = pressed.last()
                val position = change.position
                val delta = position - lastPosition
                pointerPosition.value = position
                // Slop is measured from the first down position and not from the previous event,
                // so many small moves still add up and start a drag.
                if (!dragging && (position - downPosition).getDistance() > viewConfiguration.touchSlop) {
                    isGestureActive.value = true
                    rotationVelocityX.floatValue = 0f
                    rotationVelocityY.floatValue = 0f
                    dragging = true
                }
                if (dragging) {
                    change.consume()
                    // Moves of 0.01 px or less are skipped, and the velocities keep their previous
                    // values.
                    if (sqrt(delta.y * delta.y + delta.x * delta.x) > 0.01f) {
                        dragOffset[0] += delta.x
                        dragOffset[1] += delta.y
                        // Drag direction tilts the carousel, smoothed against the previous value
                        val targetX = (-delta.y * 0.0055f * 60f).coerceIn(-7f, 7f)
                        // Each pixel of movement maps to 0.33. A 30 px move gives 9.9, which
                        // clamps to 7. With a previous value of 0, the blend gives 7 × 0.55 =
                        // 3.85.
                        val targetY = (delta.x * 0.0055f * 60f).coerceIn(-7f, 7f)
                        rotationVelocityX.floatValue = targetX * 0.55f + rotationVelocityX.floatValue * 0.45f
                        rotationVelocityY.floatValue = targetY * 0.55f + rotationVelocityY.floatValue * 0.45f
                    }
                }
                // Resetting the span means a second finger that lands later starts a new pinch and
                // is not compared with a stale distance.
                lastSpan = 0f
                lastPosition = position
            }
        }

        isGestureActive.value = false
        pointerPosition.value = null

        if (!dragging) {
            // No drag or pinch: pick the front-most item under the first down position
            var tappedItem: CarouselItem? = null
            // The first hit with a depth above -2 is taken. A later hit replaces it only if its
            // depth is strictly greater, so on a tie the lower index wins.
            var frontDepth = -2f
            for (index in items.indices) {
                val transform = itemTransform(items, carouselWidth, carouselHeight, carouselRadius, carouselState, index)
                val itemScale = transform.scale
                val center = itemCenter(
                    carouselWidth,
                    carouselHeight,
                    carouselRadius,
                    index,
                    containerSize,
                    items,
                    positionProvider,
                    carouselState
                )
                val item = items[index]
                // The half extents are the item's dp size in pixels, scaled by the item's
                // transform. For example, 100 dp at density 2 with scale 0.5 gives 50 px.
                val halfWidth = with(density) { item.width.toPx() } * 0.5f * itemScale
                val halfHeight = with(density) { item.height.toPx() } * 0.5f * itemScale
                // This is an axis-aligned rectangle test around the item's centre, and points on
                // the edge count as inside.
                if (abs(downPosition.x - center.x) <= halfWidth && abs(downPosition.y - center.y) <= halfHeight) {
                    val depth = transform.depth
                    if (depth > frontDepth) {
                        frontDepth = depth
                        tappedItem = item
                    }
                }
            }
            if (tappedItem != null) {
                onItemClick(tappedItem)
            }
        }
    }
}
