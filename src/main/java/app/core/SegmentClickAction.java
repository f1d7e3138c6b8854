package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GUESS (written from its one caller, SegmentedBarContent): the remembered click action of one
 * segment; invoking it calls onSegmentClick with the segment index. The kind is always 0.
 */
public final class SegmentClickAction implements Action {
    public final Function1 onClick;
    public final int index;
    public final int kind;

    public SegmentClickAction(Function1 onClick, int index, int kind) {
        this.onClick = onClick;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.onClick.invoke(this.index);
        return Unit.INSTANCE;
    }
}
