/*
 * An immutable point (x, y) built on im2 with tag 3, compared and hashed by value.
 */
package app.core;

import app.core.im2;

public final class LineTo extends im2 {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineTo)) return false;
        LineTo line = (LineTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so LineTo(0f,
        // 0f) does not equal LineTo(-0f, 0f).
        if (Float.compare(x, line.x) != 0) return false;
        return Float.compare(y, line.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * hash(x) + hash(y), consistent with equals.
        int result = Float.hashCode(x);
        int result2 = result * 31;
        return result2 + Float.hashCode(y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LineTo(x=");
        builder.append(x);
        builder.append(", y=");
        builder.append(y);
        builder.append(")");
        return builder.toString();
    }
}
