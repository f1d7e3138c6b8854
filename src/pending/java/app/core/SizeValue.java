/*
 * Size value fixed at SpaceKind.ZERO; every instance holds that same value, so any two SizeValue
 * objects compare equal and share a hash.
 */
package app.core;

public final class SizeValue extends SizeBase {
    public final SpaceKind value;

    public SizeValue() {
        super(SpaceDefaults.c, 2, null);
        SpaceKind specified = SpaceKind.ZERO;
        SpaceKind unspecified = SpaceKind.NONE;
        this.value = specified;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores the base-class fields and checks only value.
        if (obj instanceof SizeValue) {
            SpaceKind spaceKind = ((SizeValue) obj).value;
            if (this.value == spaceKind) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
