package app.core;

/** A hashCode step for an int field, see HashChain.hashInt. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int combine(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }
}
