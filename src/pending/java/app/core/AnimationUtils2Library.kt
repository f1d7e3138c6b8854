/*
 * Drives a scroll from either a decay animation or a target animation. Each frame's clamped value
 * change goes to a scroll step, which scrolls the state, reports what was consumed, and stops the
 * animation when scrolling is cancelled or falls short. Both helpers return the part of the total
 * not yet scrolled, together with an animation state.
 */
package app.core

import java.util.concurrent.CancellationException

/** 滚动动画辅助：把衰减动画/目标动画的逐帧数值换算为滚动增量。 */
object AnimationUtils2 {
    @JvmField
    val maxOffset = 400f

    /**
     * 以衰减动画滚动，返回未消耗的距离与动画状态。
     */
    suspend fun animateScroll(
        state: Animatable2,
        total: Float,
        toastMessage: Spring,
        overscroll: DecaySpec,
        applyFrame: (Float) -> Unit
    ): FlingResult {
        // Holds the previous frame's clamped value so each frame scrolls only its delta: values 30
        // then 70 scroll 30, then 40.
        var lastAnimationValue = 0f
        val toastVisible = toastMessage.velocity != 0f
        ScrollHelper.animateDecay(toastMessage, overscroll, toastVisible) {
            val frameValue = clampToLimit(value, total)
            applyScrollStep(this, state, applyFrame, frameValue - lastAnimationValue)
            lastAnimationValue = frameValue
        }
        // The remainder is the total minus the last clamped value: a total of 100 that ends at 70
        // leaves 30.
        return FlingResult(total - lastAnimationValue, toastMessage)
    }

    /**
     * 按增量滚动并回报实际消耗的距离；滚动被取消或未完全消耗时停止动画。
     */
    fun applyScrollStep(
        outcome: Stopper,
        canScrollState: Animatable2,
        applyFrame: (Float) -> Unit,
        toCut: Float,
    ) {
        val consumed = try {
            canScrollState.scrollBy(toCut)
        } catch (_: CancellationException) {
            // A cancelled scroll stops the animation and counts as zero consumed, so the full step
            // shows up as not consumed.
            outcome.stop()
            0f
        }
        applyFrame(consumed)
        val notConsumed = toCut - consumed
        // A shortfall above 0.5 in either direction stops the animation, while smaller gaps are
        // tolerated.
        if (kotlin.math.abs(notConsumed) > 0.5f) {
            outcome.stop()
        }
    }

    /**
     * 以目标动画滚动到 [total]，返回未消耗的距离与动画状态；
     * 结束时的速度被限制在初始速度以内。
     */
    suspend fun animateFling(
        state: Animatable2,
        total: Float,
        velocity: Float,
        toastMessage: Spring,
        scroller: TargetSpec,
        applyFrame: (Float) -> Unit
    ): FlingResult {
        var lastAnimationValue = 0f
        // Captured before animating, so the end velocity can be capped in the start velocity's
        // direction.
        val maxValue = toastMessage.velocity
        val toastVisible = toastMessage.velocity != 0f
        ScrollHelper.animateTo(toastMessage, total, scroller, toastVisible) {
            val frameValue = clampToLimit(value, total)
            applyScrollStep(this, state, applyFrame, frameValue - lastAnimationValue)
            lastAnimationValue = frameValue
        }
        // With a start velocity of 500, an end velocity of 800 becomes 500. A start velocity of 0
        // makes the end velocity 0.
        val endTarget = clampToLimit(toastMessage.velocity, maxValue)
        val settledState = FileUtils.copyState(toastMessage, velocity = endTarget)
        return FlingResult(total - lastAnimationValue, settledState)
    }

    /**
     * [maxValue] 为 0 时返回 0；[value] 沿 [maxValue] 的方向超过它时返回 [maxValue]，否则返回 [value]。
     */
    fun clampToLimit(value: Float, maxValue: Float): Float = when {
        maxValue == 0f -> 0f
        maxValue > 0f && value > maxValue -> maxValue
        maxValue < 0f && value < maxValue -> maxValue
        else -> value
    }
}
