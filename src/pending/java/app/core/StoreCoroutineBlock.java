package app.core;

import app.core.ab0;
import app.core.lm3;
import app.core.ry3;
import app.core.sc0;
import app.core.tc0;
import app.core.u21;

/**
 * Passes arity 2 to lm3. Every kind builds a copy carrying the same store, and every kind finishes
 * with unit without suspending.
 */
public final class StoreCoroutineBlock extends lm3 implements u21 {
    public final int kind;
    public final StoreHolder store;

    public StoreCoroutineBlock(StoreHolder store, ab0 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        sc0 scope = (sc0) obj;
        ab0 completion = (ab0) obj2;
        switch (this.kind) {
            case 0: {
                // Builds a fresh instance through j and runs its body directly with unit.
                StoreCoroutineBlock block = (StoreCoroutineBlock) j(scope, completion);
                ry3 unit = ry3.a;
                block.m(unit);
                return unit;
            }
            case 1: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) j(scope, completion);
                ry3 unit = ry3.a;
                block.m(unit);
                return unit;
            }
            case 2: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) j(scope, completion);
                ry3 unit = ry3.a;
                block.m(unit);
                return unit;
            }
            default: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) j(scope, completion);
                ry3 unit = ry3.a;
                block.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final ab0 j(Object obj, ab0 completion) {
        switch (this.kind) {
            case 0: {
                return new StoreCoroutineBlock(this.store, completion, 0);
            }
            case 1: {
                return new StoreCoroutineBlock(this.store, completion, 1);
            }
            case 2: {
                return new StoreCoroutineBlock(this.store, completion, 2);
            }
            default: {
                return new StoreCoroutineBlock(this.store, completion, 3);
            }
        }
    }

    @Override
    public final Object m(Object obj) {
        int i = this.kind;
        ry3 unit = ry3.a;
        switch (i) {
            case 0: {
                tc0 suspended = tc0.COROUTINE_SUSPENDED;
                // The resume value goes through StudyScreenKt.m1 before unit is returned.
                StudyScreenKt.m1(obj);
                return unit;
            }
            case 1: {
                tc0 suspended = tc0.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
            case 2: {
                tc0 suspended = tc0.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
            default: {
                tc0 suspended = tc0.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
        }
    }
}
