/*
 * Implements ScrollBehavior on top of observable integer states for index, count and limit, with
 * scrolling handled by a ScrollableState. That ScrollableState is built around StateLambdas(5,
 * this), so every scroll delta and drag runs through that callback with access to this object's
 * state. Whether scrolling forward or backward is possible is held in two derived values built
 * from ScrollLimitCheck, and the query methods read them. isInProgress reports whether the
 * ScrollableState is active.
 */
package app.core;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ScrollState2 implements ScrollBehavior {
    /**
     * Built once in the static block from StateSaver.INSTANCE, the value 14 and
     * ArgumentFactory.factory14.
     */
    public static final InputFrame DEFAULT_SAVER;
    public final ScrollableState transitionFlow;
    public final GlyphCache limitState;
    public final GlyphCache countState;
    public final GlyphCache indexState;
    /**
     * Mutable and not observable, unlike the GlyphCache fields, so writes to it do not notify
     * readers of the derived values.
     */
    public float progress;
    public final SuspendSink history;
    public final DerivedValue canScrollForward;
    public final DerivedValue canScrollBackward;

    static {
        StateSaver stateSaver = StateSaver.INSTANCE;
        ArgumentFactory argumentFactory = ArgumentFactory.factory14;
        InputFrame inputFrame = Savers.AUTO;
        DEFAULT_SAVER = new InputFrame(stateSaver, 14, argumentFactory);
    }

    public ScrollState2(int i) {
        // The starting index comes from the argument, the count starts at 0 and the limit at
        // Integer.MAX_VALUE. These states are assigned before the objects that receive this are
        // constructed.
        this.indexState = new GlyphCache(i);
        this.countState = new GlyphCache(0);
        this.history = new SuspendSink();
        this.limitState = new GlyphCache(Integer.MAX_VALUE);
        this.transitionFlow = new ScrollableState(new StateLambdas(5, this));
        // ScrollLimitCheck with 1 backs hasNext and with 0 backs hasPrevious.
        this.canScrollForward = ChapterPanel.derived(new ScrollLimitCheck(this, 1));
        this.canScrollBackward = ChapterPanel.derived(new ScrollLimitCheck(this, 0));
    }

    @Override
    public final boolean hasPrevious() {
        // Reading the derived value each time returns its current result rather than a copy made
        // at construction.
        return ((Boolean) this.canScrollBackward.getValue()).booleanValue();
    }

    @Override
    public final boolean isInProgress() {
        return this.transitionFlow.isActive();
    }

    @Override
    public final boolean hasNext() {
        return ((Boolean) this.canScrollForward.getValue()).booleanValue();
    }

    @Override
    public final float scroll(float delta) {
        // Passes the delta to the ScrollableState and returns the amount it reports.
        return this.transitionFlow.transformDelta(delta);
    }

    @Override
    public final Object fling(ScrollPriority priority, Function2 function2, ContinuationImpl continuationImpl) {
        Object objDrag = this.transitionFlow.drag(priority, function2, continuationImpl);
        // Passes the coroutine suspension marker back unchanged, so the caller suspends and is
        // resumed when the drag finishes. Any other result is replaced with Unit.
        if (objDrag == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objDrag;
        }
        return Unit.INSTANCE;
    }
}
