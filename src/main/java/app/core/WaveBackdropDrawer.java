/*
 * Draws an animated backdrop of 72 particles and serves as the function given to drawBehind. Each
 * call reads the current time and intensity, places every point with
 * UiHelpers.computeSpherePosition into the shared positions buffer, and derives a drift offset
 * from the four-value transform state. It then moves each particle by a sine or cosine wobble, by
 * the drift and by a slight pull toward a target. A positive intensity pulls the particles toward
 * the center and adds a short line pointing at it.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class WaveBackdropDrawer implements Function1 {
    public final Action timeState;
    public final Action intensityState;
    /**
     * The number of points sets how many x/y pairs are written, so positions must hold at least
     * twice as many floats.
     */
    public final List points;
    /**
     * These three arrays are read at indexes 0 to 71, so each needs at least 72 entries;
     * frequencies and phases act as fractions of the canvas width and height, and amplitudes
     * scales every offset of its particle.
     */
    public final float[] amplitudes;
    public final float[] frequencies;
    public final float[] phases;
    /**
     * A packed offset holding the x float bits in the high 32 bits and the y float bits in the low
     * 32 bits.
     */
    public final long center;
    /**
     * A scratch buffer rewritten on each call, with point i's x at 2*i and its y at 2*i+1.
     */
    public final float[] positions;
    public final long tint;
    public final float radius;
    public final float spread;
    public final float damping;
    /**
     * Holds a float array read at indexes 0 to 3 for the drift, and is also passed to
     * computeSpherePosition.
     */
    public final MutableState transformState;

    public WaveBackdropDrawer(Action timeState, Action intensityState, List points, float[] amplitudes, float[] frequencies, float[] phases, long center, float[] positions, long tint, float radius, float spread, float damping, MutableState transformState) {
        this.timeState = timeState;
        this.intensityState = intensityState;
        this.points = points;
        this.amplitudes = amplitudes;
        this.frequencies = frequencies;
        this.phases = phases;
        this.center = center;
        this.positions = positions;
        this.tint = tint;
        this.radius = radius;
        this.spread = spread;
        this.damping = damping;
        this.transformState = transformState;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope scope = (DrawScope)arg;
        NullChecks.checkParameter("$this$drawBehind", scope);

        float time = ((Number)this.timeState.invoke()).floatValue();
        float intensity = ((Number)this.intensityState.invoke()).floatValue();
        List points = this.points;

        // Store the current on-screen position of every point as x/y pairs
        Iterator iterator = points.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index turns negative only after int overflow; it then throws instead of writing
            // at a negative offset.
            if (index < 0) {
                IndexErrors.throwIndexOverflow();
                throw null;
            }

            PlanData point = (PlanData)item;
            long position = UiHelpers.computeSpherePosition(this.radius, this.spread, this.damping, index, this.center, points, this.intensityState, this.transformState);
            // Unpacks the high 32 bits as x and the low 32 bits as y, the same layout as center.
            this.positions[index * 2] = Float.intBitsToFloat((int)(position >> 32));
            this.positions[index * 2 + 1] = Float.intBitsToFloat((int)(position & 4294967295L));
            index = nextIndex;
        }

        MutableState transform = this.transformState;
        // With transform values a, b, c and d, driftX = 2(ac+bd) and driftY = 2(cd-ab); for
        // example, a=1, b=0, c=1, d=0 gives a driftX of 2 and a driftY of 0.
        float cross = ((float[])transform.getValue())[1] * ((float[])transform.getValue())[3];
        float driftX = (((float[])transform.getValue())[0] * ((float[])transform.getValue())[2] + cross) * 2.0F;
        float driftY = (((float[])transform.getValue())[2] * ((float[])transform.getValue())[3] - ((float[])transform.getValue())[0] * ((float[])transform.getValue())[1]) * 2.0F;
        // The drift is scaled by 30 horizontally and by 16 vertically, then packed in the same
        // layout as center.
        long drift = (long)Float.floatToRawIntBits(driftX * 30.0F) << 32 | (long)Float.floatToRawIntBits(driftY * 16.0F) & 4294967295L;

        for(int i = 0; i < 72; ++i) {
            float amplitude = this.amplitudes[i];
            float fractionX = this.frequencies[i];
            // The base position is a fraction of the canvas: with a width of 400 and
            // frequencies[i] of 0.25, baseX is 100.
            float baseX = Float.intBitsToFloat((int)(CanvasScope.size(scope) >> 32)) * fractionX;
            float fractionY = this.phases[i];
            float baseY = Float.intBitsToFloat((int)(CanvasScope.size(scope) & 4294967295L)) * fractionY;
            int centerXBits = (int)(this.center >> 32);
            float targetX = Float.intBitsToFloat(centerXBits);
            int centerYBits = (int)(this.center & 4294967295L);
            float targetY = Float.intBitsToFloat(centerYBits);
            // Every other particle drifts toward its nearest point instead of the center
            if (i % 2 == 0 && !points.isEmpty()) {
                // The search compares squared distances, so it needs no square root; on a tie the
                // earlier point is kept.
                float nearest = Float.MAX_VALUE;

                for(int j = 0; j < points.size(); ++j) {
                    float pointX = this.positions[j * 2];
                    float dx = pointX - baseX;
                    float pointY = this.positions[j * 2 + 1];
                    float dy = pointY - baseY;
                    float distance = dy * dy + dx * dx;
                    if (distance < nearest) {
                        targetY = pointY;
                        targetX = pointX;
                        nearest = distance;
                    }
                }
            }

            float step = (float)i;
            // The result is the base plus a wobble (5 px sine, 7 px cosine, times amplitude), plus
            // 3.5% of the drift, plus 1.2% of the way to the target. For example, i=0, time 0,
            // amplitude 1, no drift, baseX 100 and targetX 200 give x = 100 + 0 + 1.2 = 101.2.
            float waveX = (float)Math.sin(0.8F * step + 0.17F * time) * 5.0F * amplitude + baseX;
            float x = (targetX - baseX) * 0.012F * amplitude + (Float.intBitsToFloat((int)(drift >> 32)) * 0.035F * amplitude + waveX);
            float waveY = (float)Math.cos(0.6F * step + 0.13F * time) * 7.0F * amplitude + baseY;
            float y = (targetY - baseY) * 0.012F * amplitude + (Float.intBitsToFloat((int)(drift & 4294967295L)) * 0.035F * amplitude + waveY);
            // The pull grows with the square of intensity: 0.5 gives 0.155, and 1 moves the
            // particle 62% of the way to the center; it aims at the center, not at the target.
            if (intensity > 0.0F) {
                float pull = intensity * intensity * 0.62F;
                x = (Float.intBitsToFloat(centerXBits) - x) * pull + x;
                y = (Float.intBitsToFloat(centerYBits) - y) * pull + y;
                // The line is drawn in the tint with an alpha of 0.1 times intensity, and runs
                // from the particle 8% of the way toward the center.
                long lineColor = ColorUtils.copyWithAlpha(0.1F * intensity, this.tint);
                long start = (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
                float endX = (Float.intBitsToFloat(centerXBits) - x) * 0.08F + x;
                float endY = (Float.intBitsToFloat(centerYBits) - y) * 0.08F + y;
                long endXBits = Float.floatToRawIntBits(endX);
                CanvasScope.drawLineDefault(scope, lineColor, start, (long)Float.floatToRawIntBits(endY) & 4294967295L | endXBits << 32, 0.8F, 0, 496);
            }

            // The alpha pulses between 0.2 and 0.64 in ColorUtils.DEFAULT_TINT, not in this.tint;
            // the radius cycles through 0.65, 1.03, 1.41 and 1.79 as i mod 4 goes from 0 to 3.
            CanvasScope.drawCircleDefault(scope, ColorUtils.copyWithAlpha(((float)Math.sin(step * 1.91F + 0.9F * time) * 0.5F + 0.5F) * 0.44F + 0.2F, ColorUtils.DEFAULT_TINT), i % 4 * 0.38F + 0.65F, (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L, null, 120);
        }

        return Unit.INSTANCE;
    }
}
