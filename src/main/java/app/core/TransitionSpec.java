/*
 * Describes a float animation that waits a fixed delay, then moves from start to end over a fixed
 * duration shaped by an easing curve. Times are in nanoseconds, converted from the milliseconds
 * given.
 */
package app.core;

public final class TransitionSpec implements FloatSpec {
    public final int durationMillis;
    public final FloatTransform easing;
    public final long durationNanos;
    public final long delayNanos;

    public TransitionSpec(int durationMillis, int delayMillis, FloatTransform easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        // Multiplying by a long literal widens before the multiplication, so large millisecond
        // values do not overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    // 总时长：延迟时间 + 动画持续时间
    @Override
    public final long totalDuration(float startValue, float endValue, float startVelocity) {
        return this.delayNanos + this.durationNanos;
    }

    @Override
    public final float valueAt(long playTime, float startValue, float endValue, float startVelocity) {
        // 减去延迟时间
        long timeForAnim = playTime - this.delayNanos;
        // 负值取 0；超过持续时间则取持续时间
        timeForAnim = timeForAnim < 0 ? 0 : timeForAnim;
        long duration = timeForAnim > this.durationNanos ? this.durationNanos : timeForAnim;

        // 计算进度比例（当 durationMillis == 0 时，始终为 1.0）
        float fraction = this.durationMillis == 0 ? 1.0f : (float) duration / (float) this.durationNanos;

        // 使用缓动函数转换进度比例
        float eased = this.easing.transform(fraction);

        // 线性插值
        return endValue * eased + (1 - eased) * startValue;
    }

    @Override
    public final float velocityAt(long playTime, float startValue, float endValue, float startVelocity) {
        // 减去延迟时间
        long timeMinusDelay = playTime - this.delayNanos;
        // 负值取 0；超过持续时间则取持续时间
        timeMinusDelay = timeMinusDelay < 0 ? 0 : timeMinusDelay;
        long duration = timeMinusDelay > this.durationNanos ? this.durationNanos : timeMinusDelay;

        // 若为0返回初始速度
        if (duration == 0L) return startVelocity;

        // 用前 1 毫秒内的取值差乘以 1000 得到每秒的变化率（valueAt 自己减去延迟，所以这里加回）
        float velocity = this.valueAt(this.delayNanos + duration - 1000000L, startValue, endValue, startVelocity);
        float nextVelocity = this.valueAt(this.delayNanos + duration, startValue, endValue, startVelocity);
        return (nextVelocity - velocity) * 1000.0f;
    }
}
