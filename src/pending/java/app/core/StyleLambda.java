package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * For each node it writes range info built from progress, range and steps, and always returns
 * ry3.a.
 */
public final class StyleLambda extends qm1 implements Function1 {
    public final float progress;
    public final t20 range;
    public final int steps;

    public StyleLambda(final float progress, final int steps, final t20 range) {
        super(1);
        this.progress = progress;
        this.range = range;
        this.steps = steps;
    }

    @Override
    public final Object invoke(final Object o) {
        final w83 nodeInfo = (w83)o;
        final t20 range = this.range;
        // Progress goes through r84.t with range before the range info is built.
        final ku2 rangeInfo = new ku2(((Number)r84.t(this.progress, range)).floatValue(), this.steps, range);
        final pj1[] properties = h93.a;
        final i93 key = f93.c;
        final pj1 property = h93.a[1];
        key.a(nodeInfo, rangeInfo);
        return Unit.INSTANCE;
    }
}
