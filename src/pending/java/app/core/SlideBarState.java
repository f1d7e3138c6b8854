/*
 * Slide-bar state that runs a suspended task through its dispatcher and passes start and end
 * position changes to callbacks on the base class's coroutine scope. runSuspended builds a task
 * from the collector and this state, awaits it, and returns either the suspension marker or Unit.
 * The two notify methods each launch a SlideBarNotify coroutine, but only when attached and when a
 * real callback is set.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class SlideBarState extends SlideBarBase {
    public Dispatcher dispatcher;
    public Orientation scopeHolder;
    public boolean active;
    public Function3 startCallback;
    public Function3 endCallback;
    public boolean paused;

    @Override
    public final Object runSuspended(EventCollector so, EventCollector so2) {
        Dispatcher dispatcher = this.dispatcher;
        DispatcherDefaults dispatcherDefaults = DispatcherDefaults.Default;
        CoroutineTask2 coroutineTask2 = new CoroutineTask2(so, this, null, 8);
        // If dispatcher is null, this throws NullPointerException before any task is built. The
        // constructor does not set dispatcher, so it has to be assigned before this runs.
        dispatcher.getClass();
        Object objAwaitSuspended = StudyScreenKt.awaitSuspended(new Task(dispatcher, coroutineTask2, null), so2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any completed result is replaced with Unit. Callers therefore see only
        // COROUTINE_SUSPENDED or Unit, never the awaited value.
        if (objAwaitSuspended != coroutineSingletons) {
            objAwaitSuspended = unit;
        }
        return objAwaitSuspended == coroutineSingletons ? objAwaitSuspended : unit;
    }

    @Override
    public final void notifyStartChanged(long j) {
        // Launches only when attached and a callback other than the no-op default is set. The last
        // SlideBarNotify argument is 0 for start and 1 for end.
        if (isAttached && !Intrinsics.areEqual(this.startCallback, NoOpCallbacks.NoOpStart)) {
            Toaster2.launch(getCoroutineScope(), null, new SlideBarNotify(this, j, null, 0), 1);
        }
    }

    @Override
    public final void notifyEndChanged(long j) {
        if (isAttached && !Intrinsics.areEqual(this.endCallback, NoOpCallbacks.NoOpEnd)) {
            Toaster2.launch(getCoroutineScope(), null, new SlideBarNotify(this, j, null, 1), 1);
        }
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    /**
     * This only forwards to the base constructor. dispatcher, scopeHolder, both callbacks and the
     * flags keep their defaults until they are assigned.
     */
    public SlideBarState(Function1 function1, boolean z, SuspendSink suspendSink, Orientation orientation) {
        super(function1, z, suspendSink, orientation);
    }
}
