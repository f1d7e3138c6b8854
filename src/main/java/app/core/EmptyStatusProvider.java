/*
 * Returns empty results whatever kind it is given: a() always returns EmptyMap.INSTANCE, d() and
 * getHeight() always return 0, and b() does nothing. The kind field only selects between switch
 * cases whose bodies are identical.
 */
package app.core;

import java.util.Map;
import app.core.h02;

/**
 * Because every branch returns the same value, any int is a valid kind, including values other
 * than 0 and 1.
 */
public final class EmptyStatusProvider implements h02 {
    public final int kind;

    public EmptyStatusProvider(int kind) {
        this.kind = kind;
    }

    private final void reserveOne() {
    }

    private final void reserveTwo() {
    }

    private final void reserveThree() {
    }

    @Override
    public final Map a() {
        switch (this.kind) {
            case 0: {
                return EmptyMap.INSTANCE;
            }
            case 1: {
                return EmptyMap.INSTANCE;
            }
            default: {
                return EmptyMap.INSTANCE;
            }
        }
    }

    @Override
    public final void b() {
        int i = this.kind;
    }

    @Override
    public final int d() {
        switch (this.kind) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }
}
