/*
 * Positioned item for a lazy layout that owns a list of placeables, records where it was put, and
 * then places each placeable, with optional animation. The constructor finds the largest b among
 * the placeables. m, also reached through c, must run before a, because a needs p and the packed
 * offset t that m sets. a places each placeable through yn2, routing the offset through the
 * per-placeable animation object from j when one exists. The remaining overrides return stored
 * values.
 */
package o;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class to1
        implements xp1 {

    public final int a;
    public final Object b;

    public final int c;
    public final xm1 d;
    public final int f;
    public final List g;

    public final long h;
    public final Object i;

    public final androidx.compose.foundation.lazy.layout.b j;
    public final long k;
    public final int m;
    public int q;
    public int r;

    public long t;
    public final int o;
    public final long s;
    public int u;

    public int v;
    public int p;

    public final int n;
    public boolean w;
    public final int l;
    public final int e;

    public to1(int index, Object key, int crossAxisSize, int afterContent, xm1 layoutDirection, int beforeContent, int trailingPadding, List placeables, long initialOffset, Object contentType, androidx.compose.foundation.lazy.layout.b animator, long constraints, int span, int mainAxisSize) {

        this.a = index;
        this.b = key;
        this.c = crossAxisSize;
        this.d = layoutDirection;
        this.f = trailingPadding;
        this.e = beforeContent;
        this.g = placeables;
        this.h = initialOffset;
        this.i = contentType;
        this.j = animator;
        this.k = constraints;
        this.l = span;
        this.m = mainAxisSize;
        // Integer.MIN_VALUE marks an item not yet positioned. m overwrites it and a checks it.
        this.p = Integer.MIN_VALUE;
        int size = placeables.size();
        int maxPrime = 0;


        // n ends as the largest b over all placeables, or 0 when the list is empty.
        for (int iitem = 0; iitem < size; iitem++) {
            maxPrime = Math.max(maxPrime, ((zn2) placeables.get(iitem)).b);
        }
        this.n = maxPrime;


        // Adds afterContent and clamps at zero. For example, n = 40 with afterContent = -50 gives
        // 0.
        int val = n + afterContent;
        int endOffset = val < 0 ? 0 : val;

        this.o = endOffset;
        // Packs c in the high 32 bits and n in the low 32 bits. The mask stops a negative n from
        // filling the high half.
        this.s = (((long) this.c) << 32) | (n & 0xFFFFFFFFL);
        this.t = 0L;
        this.u = -1;
        this.v = -1;
    }

    public final void a(yn2 scope, boolean isFixPositioning) {

        if (p == Integer.MIN_VALUE) {
            ie1.a("position() should be called first");
        }
        List placeables = this.g;
        int size = placeables.size();
        for (int ii = 0; ii < size; ii++) {
            zn2 placeable = (zn2) placeables.get(ii);
            // This placeable's bound q - b and the bound r are compared below with the low halves
            // of the old and new offsets.
            int mainAxisSizeWithSpacings = q - placeable.b;
            int crossAxisOffset = this.r;
            long pf = this.t;
            op1 animation = j.a(ii, b);
            z41 brush = null;
            if (animation != null) {
                // With fixed positioning, the raw offset is recorded on the animation and used
                // unchanged.
                if (isFixPositioning) {
                    animation.r = pf;
                } else {
                    // Uses pf instead of animation.r when sf1.b(animation.r, op1.s) is true, then
                    // combines the result with the current value of animation.q through sf1.d.
                    long currentOffset = sf1.d(sf1.b(animation.r, op1.s) ? pf : animation.r, ((sf1) animation.q.getValue()).a);
                    int mainAxisOffset = (int) (pf & 0xFFFFFFFFL);
                    // A coroutine with lp1 is launched only when animation.h holds true and both
                    // offsets' low halves are at or below q minus this placeable's b, or both are
                    // at or above r.
                    if ((mainAxisOffset <= mainAxisSizeWithSpacings && (int) (currentOffset & 0xFFFFFFFFL) <= mainAxisSizeWithSpacings
                            || mainAxisOffset >= crossAxisOffset && (int) (currentOffset & 0xFFFFFFFFL) >= crossAxisOffset)
                            && ((Boolean) animation.h.getValue()).booleanValue()) {
                        BuildersKt.launch(animation.a, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new lp1(animation, null, 1));
                    }
                    pf = currentOffset;
                }
                brush = animation.n;
            }
            // Combines the chosen offset with h through sf1.d. Unless positioning is fixed, this
            // result is also recorded as animation.m.
            long pa = sf1.d(pf, h);

            if (!isFixPositioning && animation != null) {
                animation.m = pa;
            }

            // With a brush from the animation, the placeable goes through yn2.a and then k0 with
            // that brush. Otherwise yn2.k places it at pa.
            if (brush != null) {

                yn2.a(scope, placeable);
                placeable.k0(sf1.d(pa, placeable.e), 0.0f, brush);
            } else {
                yn2.k(scope, placeable, pa);
            }
        }
    }

    @Override
    public final int b() {
        return this.g.size();
    }

    @Override
    public final void c(int x, int y, int crossAxisLayoutSize, int mainAxisOffset) {
        // Passes -1 for both lane and span.
        int laneValue = -1;
        int span = -1;

        m(x, y, crossAxisLayoutSize, mainAxisOffset, laneValue, span);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void e() {
        this.w = true;
    }

    @Override
    public final int f() {
        return o;
    }

    @Override
    public final boolean g() {
        return this.w;
    }

    @Override
    public final int getIndex() {
        return a;
    }

    @Override
    public final Object getKey() {
        return b;
    }

    /**
     * Returns the same packed offset whatever index is asked for.
     */
    @Override
    public final long h(int itemIndex) {
        return t;
    }

    @Override
    public final int i() {
        return m;
    }

    @Override
    public final Object j(int index) {
        zn2 placeable =
                (zn2) this.g.get(index);
        return placeable.k();
    }

    @Override
    public final int k() {
        return this.l;
    }

    @Override
    public final long l() {
        return this.k;
    }

    public final void m(
            int mainAxisOffset,
            int crossAxisOffset,
            int crossAxisLayoutSize,
            int mainAxisLayoutSize,
            int lane,
            int laneSpan
    ) {
        this.p = mainAxisLayoutSize;
        // The high half is the cross offset, mirrored under Rtl as crossAxisLayoutSize -
        // crossAxisOffset - c. The low half is mainAxisOffset. Example: layout 100, offset 10 and
        // c 30 give 10 left to right and 60 under Rtl.
        this.t = (((long) ((this.d == xm1.Rtl) ? ((crossAxisLayoutSize - crossAxisOffset - this.c)) : (crossAxisOffset))) << 32)
                | (((long) (mainAxisOffset)) & 0xFFFFFFFFL);
        this.u = lane;
        this.v = laneSpan;
        // q is the negated e and r is mainAxisLayoutSize plus f; a compares offsets against both.
        this.q =
                -this.e;
        this.r =
                mainAxisLayoutSize + this.f;
    }
}
