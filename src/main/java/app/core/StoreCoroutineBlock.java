/*
 * A suspend block with two parameters whose kind (0 to 3) picks a branch; it carries a StoreHolder
 * into every copy it creates. invoke builds a fresh copy through create, bound to the given
 * completion, and runs that copy's invokeSuspend with Unit. invokeSuspend passes its argument to
 * StudyScreenKt.m1 and returns Unit in every branch, so callers see the block finish at once
 * instead of receiving COROUTINE_SUSPENDED.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StoreCoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final StoreHolder store;

    /**
     * The arity 2 passed to SuspendLambda matches the (scope, continuation) pair that invoke
     * receives.
     */
    public StoreCoroutineBlock(StoreHolder store, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (this.kind) {
            case 0: {
                // The copy, not this instance, runs the body, so each invoke gets its own
                // continuation. The scope argument is only handed to create.
                StoreCoroutineBlock block = (StoreCoroutineBlock) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
            default: {
                StoreCoroutineBlock block = (StoreCoroutineBlock) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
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
            // Any kind outside 0 to 2 is normalised to 3 in the copy; since every branch does the
            // same work, behaviour is unchanged.
            default: {
                return new StoreCoroutineBlock(this.store, completion, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // m1 receives the incoming result object, which is Unit when started from invoke.
                StudyScreenKt.m1(obj);
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.m1(obj);
                return unit;
            }
        }
    }
}
