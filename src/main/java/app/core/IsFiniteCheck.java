/*
 * Zero-argument Kotlin lambda that reads a packed 64-bit value from its source and returns a boxed
 * Boolean. Both branches of the kind switch run the identical masked comparison.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

public final class IsFiniteCheck extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PackedValueSource source;

    public IsFiniteCheck(PackedValueSource source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    // true unless both packed floats hold the unspecified NaN marker
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The bits cleared by the mask do not affect the comparison.
                return (source.packedValue() & 9223372034707292159L) != 9205357640488583168L;
            }
            default: {
                return (source.packedValue() & 9223372034707292159L) != 9205357640488583168L;
            }
        }
    }
}
