/*
 * Scroll state that routes each drag delta through the onDelta callback and runs drag blocks
 * through a coroutine task built with this state and the requested priority. Three observable
 * flags start false, and isActive reads only isDragging.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ScrollableState implements SqlCacheManagerScroll {
    public final ObservableValue isDragging;
    public final ObservableValue isFlinging;
    public final ObservableValue isScrolling;
    public final ScrollDeltaScope dragScope;
    public final ScrollMutex mutatorMutex;
    public final ComposeLambda onDelta;

    public ScrollableState(Function1 onDelta) {
        // The cast requires onDelta to be a ComposeLambda; any other Function1 throws
        // ClassCastException here.
        this.onDelta = (ComposeLambda) onDelta;
        this.dragScope = new ScrollDeltaScope(this);
        this.mutatorMutex = new ScrollMutex();
        Boolean initial = Boolean.FALSE;
        this.isDragging = ChapterPanel.mutableStateOf(initial);
        this.isFlinging = ChapterPanel.mutableStateOf(initial);
        this.isScrolling = ChapterPanel.mutableStateOf(initial);
    }

    @Override
    public final boolean isActive() {
        return ((Boolean) this.isDragging.getValue()).booleanValue();
    }

    @Override
    public final float transformDelta(float delta) {
        // Returns the callback's result as the delta, so the callback must return a Number.
        return ((Number) ((Function1) this.onDelta).invoke(Float.valueOf(delta))).floatValue();
    }

    @Override
    public final Object drag(Priority priority, Function2 block, Continuation continuation) {
        Object result = StudyScreenKt.awaitSuspended(new CoroutineTask2(this, priority, block, null, 6), continuation);
        // Passes COROUTINE_SUSPENDED through when the task suspends, and otherwise reports
        // completion as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
