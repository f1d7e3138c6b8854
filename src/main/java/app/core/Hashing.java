package app.core;

/** A boxed packed point (x float bits high, y low), as R8 left Compose's Offset box: a and value are the packed long. */
public final class Hashing {
    public final long a;
    public final long value;

    public Hashing(long packed) {
        this.a = packed;
        this.value = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Hashing && ((Hashing) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
