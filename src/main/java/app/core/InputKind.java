/*
 * Wraps an integer kind, with equality and hashing by that value; toString names 0 as Picker, 1 as
 * Input and every other value as Unknown.
 */
package app.core;

public final class InputKind {
    public final int kind;

    public boolean equals(Object obj) {
        if (!(obj instanceof InputKind)) {
            return false;
        }
        int otherKind = ((InputKind) obj).kind;
        if (this.kind != otherKind) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.kind);
    }

    public String toString() {
        int kind = this.kind;
        if (kind == 0) {
            return "Picker";
        }
        if (kind == 1) {
            return "Input";
        }
        return "Unknown";
    }

    public InputKind(int kind) {
        this.kind = kind;
    }
}
