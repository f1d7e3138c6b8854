package app.core

// Runs the swipe handler with the given velocity component and stores the
// resulting velocity back on the axis of the orientation.
internal suspend fun SwipeScope.animateSwipe(
    startAnim: AnimationState3,
    vel: HashState,
    inputPosition: Long
) {
    val scope = DelegatingSwipeScope(startAnim, this)
    val handler = startAnim.swipeHandler
    val value = vel.value
    val orientation = startAnim.orientation
    // The input position packs both axes; only the component on the orientation's axis is passed
    // to the handler.
    val speed = startAnim.adjust(
        if (orientation == SwipeAxis.Horizontal) SizeConverter.x(inputPosition) else SizeConverter.y(inputPosition)
    )
    val fFloatValue = startAnim.adjust(handler.perform(scope, speed))
    // The component on the other axis of the stored velocity is set to zero.
    vel.value = if (startAnim.orientation == SwipeAxis.Horizontal) {
        SizeConverter.copyWith(value, fFloatValue, 0.0f, 2)
    } else {
        SizeConverter.copyWith(value, 0.0f, fFloatValue, 1)
    }
}
