/*
 * Path command, tagged 3 for PathCommand, that carries a single y coordinate; equality, hashing
 * and toString all depend only on y.
 */
package app.core;

public final class VerticalToSegment extends PathCommand {

    public final float y;

    public VerticalToSegment(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return this == other || ((other instanceof VerticalToSegment) && Float.compare(this.y, ((VerticalToSegment)other).y) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return MiscUtils.appendFloatChar(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
