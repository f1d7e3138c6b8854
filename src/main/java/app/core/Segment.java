/*
 * Immutable pairing of a text with a marked flag; equality and hashing use both fields, so equal
 * text with different flags gives distinct segments.
 */
package app.core;

public final class Segment {
    public final boolean marked;
    public final String text;

    public Segment(String str, boolean z) {
        this.text = str;
        this.marked = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) obj;
        return this.text.equals(segment.text) && this.marked == segment.marked;
    }

    public final int hashCode() {
        // Mixes both fields just as equals compares them: the text hash times 31 plus the flag's
        // hash.
        return Boolean.hashCode(this.marked) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "Segment(text=" + this.text + ", marked=" + this.marked + ")";
    }
}
