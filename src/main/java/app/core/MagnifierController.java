/*
 * Shows a platform Magnifier at positions packed into long values. Each long holds two float bit
 * patterns, x in the high 32 bits and y in the low 32 bits.
 */
package app.core;

import android.widget.Magnifier;

public final class MagnifierController extends ActiveHandle {

    public MagnifierController(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void show(long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(Float.NaN)) {
            this.magnifier.setZoom(Float.NaN);
        }
        // Both coordinates set to NaN bits mark an unspecified magnifier center
        if ((9223372034707292159L & magnifierCenter) != 9205357640488583168L) {
            // With a specified magnifier center, both the source and the magnifier positions are
            // passed on.
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
        } else {
            // Otherwise only the source position is given, and the platform chooses where to draw
            // the magnifier.
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
        }
    }
}
