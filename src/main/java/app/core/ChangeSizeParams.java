/*
 * Immutable value holding an alignment, a size function and an animation spec, with a clip setting
 * fixed at true. Equality, hashing and text form all cover the three fields plus that constant.
 */
package app.core;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeParams {
    public final Alignment alignment;
    public final Function1 size;
    public final TaskListener animationSpec;

    public ChangeSizeParams(Function1 size, Alignment alignment, TaskListener animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChangeSizeParams) {
            ChangeSizeParams changeSizeParams = (ChangeSizeParams) obj;
            return Intrinsics.areEqual(this.alignment, changeSizeParams.alignment) && Intrinsics.areEqual(this.size, changeSizeParams.size) && Intrinsics.areEqual(this.animationSpec, changeSizeParams.animationSpec);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built in the order alignment, size, spec, multiplying by 31 at each step,
        // and then the hash of the constant clip flag is added. Because clip never varies, it
        // shifts every hash by the same amount, so equal objects still get equal hashes.
        int alignmentHash = this.alignment.hashCode() * 31;
        int sizeHash = (this.size.hashCode() + alignmentHash) * 31;
        int specHash = (this.animationSpec.hashCode() + sizeHash) * 31;
        return Boolean.hashCode(true) + specHash;
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
