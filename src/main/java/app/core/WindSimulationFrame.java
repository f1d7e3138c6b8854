/*
 * Per-frame step of a rotating word sphere, fed frame times in nanoseconds. Each call derives a
 * clamped time step, turns any pending drag velocity into a rotation of windState, then, unless
 * stopped, spins the sphere by a decaying spring velocity or a slow idle drift, and every 400 ms
 * re-sorts word indices by depth into wordsState. The Box holders, the velocity array and the
 * spring values persist between frames and are changed in place.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class WindSimulationFrame implements Function1 {
    public final Box $lastFrameTime;
    public final float[] $velocity;
    public final MutableState $windState;
    public final MutableState $windStopped$delegate;
    public final float $damping;
    public final float $itemDepth;
    public final float $itemSize;
    public final Box $lastRecomputeTime;
    public final boolean $needleScroll;
    public final FloatValue $springVx;
    public final FloatValue $springVy;
    public final boolean $userDragging;
    public final List $words;
    public final MutableState $wordsState;

    public WindSimulationFrame(Box lastFrameTime, float[] velocity, boolean needleScroll, boolean userDragging, List words,
            Box lastRecomputeTime, MutableState windState, MutableState windStopped, FloatValue springVx, FloatValue springVy,
            float itemSize, float itemDepth, float damping, MutableState wordsState) {
        this.$lastFrameTime = lastFrameTime;
        this.$velocity = velocity;
        this.$needleScroll = needleScroll;
        this.$userDragging = userDragging;
        this.$words = words;
        this.$lastRecomputeTime = lastRecomputeTime;
        this.$windState = windState;
        this.$windStopped$delegate = windStopped;
        this.$springVx = springVx;
        this.$springVy = springVy;
        this.$itemSize = itemSize;
        this.$itemDepth = itemDepth;
        this.$damping = damping;
        this.$wordsState = wordsState;
    }

    @Override
    public final Object invoke(Object obj) {
        long frameTime = (Long) obj;
        Box box = this.$lastFrameTime;
        // On the first frame, seeding with the current time makes dt zero rather than the whole
        // time since zero.
        if (box.value == 0L) {
            box.value = frameTime;
        }
        // Seconds since the last frame, capped at 0.05: a 16.7 ms gap gives 0.0167, while a 300 ms
        // stall gives only 0.05, so a hitch cannot cause a large jump.
        float dt = RangeUtils.coerceIn((frameTime - box.value) / 1.0E9f, 0.0f, 0.05f);
        box.value = frameTime;
        float[] velocity = this.$velocity;
        int i = 0;
        float f = velocity[0];
        float f2 = velocity[1];
        MutableState windState = this.$windState;
        // Pending drag velocity is read and zeroed, so each impulse is applied on one frame only;
        // magnitudes of 0.01 or less are dropped.
        if (f != 0.0f || f2 != 0.0f) {
            velocity[0] = 0.0f;
            velocity[1] = 0.0f;
            float magnitude = (float) Math.sqrt(f2 * f2 + f * f);
            if (magnitude > 0.01f) {
                // rotation gets (-vy, vx) and angle magnitude * 0.0055; a velocity of (100, 0)
                // gives angle 0.55.
                windState.setValue(UiHelpers.combine(UiHelpers.rotation(-f2, f, magnitude * 0.0055f), (float[]) windState.getValue()));
            }
        }
        if (!(Boolean) this.$windStopped$delegate.getValue()) {
            FloatValue floatValue = this.$springVx;
            float vx = floatValue.get();
            float vxSquared = floatValue.get() * vx;
            FloatValue floatValue2 = this.$springVy;
            float vy = floatValue2.get();
            float speed = (float) Math.sqrt(floatValue2.get() * vy + vxSquared);
            // Above a spring speed of 0.02 the sphere turns with the components divided by speed
            // and angle speed * dt.
            if (speed > 0.02f) {
                windState.setValue(UiHelpers.combine(UiHelpers.rotation(floatValue.get() / speed, floatValue2.get() / speed, speed * dt), (float[]) windState.getValue()));
                // Exponential decay at rate 1.35 per second: one 0.016 s frame keeps about 97.9%,
                // so speed halves in roughly 0.51 s.
                float decay = (float) Math.exp(-dt * 1.35f);
                floatValue.set(floatValue.get() * decay);
                floatValue2.set(floatValue2.get() * decay);
                float vxAfter = floatValue.get();
                float vxSquaredAfter = floatValue.get() * vxAfter;
                float vyAfter = floatValue2.get();
                // Once decayed below 0.02, both components snap to 0, letting the idle branch take
                // over on the next frame.
                if ((float) Math.sqrt(floatValue2.get() * vyAfter + vxSquaredAfter) < 0.02f) {
                    floatValue.set(0.0f);
                    floatValue2.set(0.0f);
                }
            } else if (this.$needleScroll && !this.$userDragging) {
                // Idle drift with arguments (0, 1) and angle 0.012 * dt, only in needle-scroll
                // mode while the user is not dragging.
                windState.setValue(UiHelpers.combine(UiHelpers.rotation(0.0f, 1.0f, dt * 0.012f), (float[]) windState.getValue()));
            }
        }
        List words = this.$words;
        if (!words.isEmpty()) {
            Box box2 = this.$lastRecomputeTime;
            // Re-sort the words by depth at most every 400 ms.
            if (frameTime - box2.value > 400000000L) {
                box2.value = frameTime;
                int size = words.size();
                float[] depths = new float[size];
                // i is still 0 from its declaration above, so every word gets a depth.
                for (; i < size; i++) {
                    depths[i] = UiHelpers.computeSphereItemOffset(words, this.$itemSize, this.$itemDepth, this.$damping, windState, i).depth;
                }
                // Sorts the index list 0..size-1 by the computed depths, leaving words itself
                // untouched.
                List sorted = CollectionJoins.sortedWith(CollectionHelpers.indices(words), new ArrayComparator(4, depths));
                MutableState wordsState = this.$wordsState;
                // wordsState is replaced only if the full order differs and the first 12 entries
                // differ too; reorderings past the first 12 alone do not update it.
                if (!sorted.equals((List) wordsState.getValue()) && !CollectionJoins.take(sorted, 12).equals(CollectionJoins.take((List) wordsState.getValue(), 12))) {
                    wordsState.setValue(sorted);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
