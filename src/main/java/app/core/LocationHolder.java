/*
 * Wraps a mutable int location in which Integer.MIN_VALUE marks "not set", and reports it in
 * toString.
 */
package app.core;

public final class LocationHolder {
    public int location;

    public LocationHolder(int i) {
        this.location = i;
    }

    public final boolean isSet() {
        // Every other value, including 0 and negatives, counts as set.
        return this.location != Integer.MIN_VALUE;
    }

    @Override // java.lang.Object
    public final String toString() {
        return MiscUtils.appendIntString(new StringBuilder().append(super.toString()).append("{ location = "), this.location, " }");
    }
}
