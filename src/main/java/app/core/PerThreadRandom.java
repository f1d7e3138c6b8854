package app.core;

import java.security.SecureRandom;

/**
 * GUESS: the per-thread holder SecureRandomBytes reads; each thread gets its own SecureRandom.
 * kind is the R8 switch index the caller passes (8).
 */
public final class PerThreadRandom extends ThreadLocal {
    public final int kind;

    public PerThreadRandom(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new SecureRandom();
    }
}
