package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class UiHelpers {
    /** A text with its keyword bracket marks 【 and 】 removed (KeywordMarks.remove). */
    public static String removeBrackets(String text) {
        return KeywordMarks.remove(text);
    }

    /** The default shape of Modifier.background: RectangleShape. */
    public static final Shape defaultConfig = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** The app's button with a busy state, see FileIo.appButton. */
    public static void appButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec,
            long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags,
            int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content,
                composer, flags, bits);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void updateComposeValue(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** kotlin.io's closeFinally: closes the resource, adding a close failure to cause as suppressed. */
    public static void closeSafely(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.io's closeFinally, see closeSafely. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        closeSafely(closeable, cause);
    }

    /** kotlin.random's boundsErrorMessage: "Random range is empty: [from, until)." */
    public static String rangeErrorMessage(Object from, Object until) {
        return kotlin.random.RandomKt.boundsErrorMessage(from, until);
    }

    /** GUESS composable (PlanStep), see ActionHandler2Joins.ProgressSection. */
    public static void ProgressSection(int totalDays, int totalWords, int wordsPerDay, ReviewSession config, boolean showAdjustSheet, boolean useTts, ActionHandler viewModel, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.ProgressSection(totalDays, totalWords, wordsPerDay, config, showAdjustSheet, useTts, viewModel, composer, changed);
    }

    /**
     * The word sphere's rotation step (WindSimulationFrame): the unit quaternion {w, x, y, z} turning
     * by angle radians about the axis (axisX, axisY, 0). GUESS: the first commit lacks the sphere's
     * math; WaveBackdropDrawer reads the same kind of state as a quaternion {w, x, y, z} (its drift
     * is the rotation matrix's third column), so this is axis-angle to quaternion; identity for a
     * zero axis.
     */
    public static float[] rotation(float axisX, float axisY, float angle) {
        float length = (float) Math.sqrt(axisX * axisX + axisY * axisY);
        if (length == 0.0f) {
            return new float[]{1f, 0f, 0f, 0f};
        }
        float s = (float) Math.sin(angle / 2.0f) / length;
        return new float[]{(float) Math.cos(angle / 2.0f), axisX * s, axisY * s, 0f};
    }

    /** The Hamilton product first * second of two quaternions {w, x, y, z} (WindSimulationFrame). GUESS, see rotation. */
    public static float[] combine(float[] first, float[] second) {
        float w1 = first[0], x1 = first[1], y1 = first[2], z1 = first[3];
        float w2 = second[0], x2 = second[1], y2 = second[2], z2 = second[3];
        return new float[]{
            w1 * w2 - x1 * x2 - y1 * y2 - z1 * z2,
            w1 * x2 + x1 * w2 + y1 * z2 - z1 * y2,
            w1 * y2 - x1 * z2 + y1 * w2 + z1 * x2,
            w1 * z2 + x1 * y2 - y1 * x2 + z1 * w2};
    }

    /**
     * Where word index lies on the rotating word sphere (WindSimulationFrame sorts by its depth).
     * GUESS: the words sit on a Fibonacci sphere turned by the quaternion in rotationState (identity
     * when unset); x and y are scaled by itemSize, depth by itemDepth; damping is not used.
     */
    public static SphereItemOffset computeSphereItemOffset(java.util.List words, float itemSize, float itemDepth, float damping,
            androidx.compose.runtime.MutableState rotationState, int index) {
        int count = Math.max(words.size(), 1);
        float py = 1.0f - 2.0f * (index + 0.5f) / count;
        float radius = (float) Math.sqrt(Math.max(0.0f, 1.0f - py * py));
        double theta = index * Math.PI * (3.0 - Math.sqrt(5.0));
        float px = radius * (float) Math.cos(theta);
        float pz = radius * (float) Math.sin(theta);
        float[] q = (float[]) rotationState.getValue();
        if (q == null || q.length < 4) {
            q = rotation(0.0f, 0.0f, 0.0f);
        }
        float qw = q[0], qx = q[1], qy = q[2], qz = q[3];
        float x = (1 - 2 * (qy * qy + qz * qz)) * px + 2 * (qx * qy - qz * qw) * py + 2 * (qx * qz + qy * qw) * pz;
        float y = 2 * (qx * qy + qz * qw) * px + (1 - 2 * (qx * qx + qz * qz)) * py + 2 * (qy * qz - qx * qw) * pz;
        float z = 2 * (qx * qz - qy * qw) * px + 2 * (qy * qz + qx * qw) * py + (1 - 2 * (qx * qx + qy * qy)) * pz;
        return new SphereItemOffset(x * itemSize, y * itemSize, z * itemDepth);
    }

    /**
     * Where point index of the word sphere is drawn (WaveBackdropDrawer; packed Offset, x high, y
     * low). GUESS: the Fibonacci-sphere point of computeSphereItemOffset turned by the quaternion in
     * rotationState, scaled by radius around center; spread, damping and intensity are not used.
     */
    public static long computeSpherePosition(float radius, float spread, float damping, int index, long center, java.util.List points,
            Action intensity, androidx.compose.runtime.MutableState rotationState) {
        SphereItemOffset offset = computeSphereItemOffset(points, radius, radius, damping, rotationState, index);
        float x = Float.intBitsToFloat((int) (center >> 32)) + offset.x;
        float y = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + offset.y;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
