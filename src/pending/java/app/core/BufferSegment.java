/*
 * Holds a fixed block of channel cells, and each cell uses two adjacent slots of one atomic array:
 * the even slot for the element and the odd slot for the cell's state. h cancels a cell. It
 * rereads the state until it settles, swaps a waiter for one of two final markers, clears the
 * element, and for one kind of waiter reports the cell's global index to the owning Flusher.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.core.b83;
import kotlin.coroutines.CoroutineContext;
import app.core.s44;
import kotlin.jvm.internal.Intrinsics;

public final class BufferSegment extends b83 {
    public final Flusher channel;
    /**
     * Sized at twice SegmentConsts.b, so cell n owns slots 2n and 2n+1.
     */
    public final AtomicReferenceArray states;

    public BufferSegment(long j, BufferSegment bufferSegment, Flusher flusher, int i) {
        super(j, bufferSegment, i);
        this.channel = flusher;
        int i2 = SegmentConsts.b;
        this.states = new AtomicReferenceArray(i2 * 2);
    }

    @Override
    public final int g() {
        return SegmentConsts.b;
    }

    @Override
    public final void h(int i, CoroutineContext context) {
        // An index of SegmentConsts.b or more marks the second kind of waiter, and subtracting b
        // maps it back to the real cell; e.g. with b = 32, i = 37 gives cell 5 with z2 true.
        boolean z2 = i >= SegmentConsts.b;
        int i2 = z2 ? i - SegmentConsts.b : i;
        // reads the element slot; the value is not used
        this.states.get(i2 * 2);
        while (true) {
            Object state = getState(i2);
            boolean z3 = state instanceof s44;
            Flusher flusher = this.channel;
            if (z3 || (state instanceof ClosedWaiter)) {
                // A failed swap means another thread changed the state, so the loop reads it
                // again.
                if (compareAndSetState(state, i2, z2 ? SegmentConsts.j : SegmentConsts.k)) {
                    setElement(i2, null);
                    finishSegment(i2, !z2);
                    if (z2) {
                        Intrinsics.checkNotNull(flusher);
                    }
                } else {
                    continue;
                }
            } else if (state == SegmentConsts.j || state == SegmentConsts.k) {
                setElement(i2, null);
                if (z2) {
                    Intrinsics.checkNotNull(flusher);
                }
            } else if (state == SegmentConsts.g || state == SegmentConsts.f) {
                // While the state is g or f, the loop keeps reading it again.
                continue;
            } else if (state != SegmentConsts.i && state != SegmentConsts.d && state != SegmentConsts.l) {
                throw new IllegalStateException(("unexpected state: " + state).toString());
            }
            return;
        }
    }

    public final boolean compareAndSetState(Object obj, int i, Object obj2) {
        int i2 = (i * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.states;
            if (atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get(i2) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.states.get((i * 2) + 1);
    }

    public final void finishSegment(int i, boolean z) {
        long j = this.c;
        if (z) {
            Flusher flusher = this.channel;
            Intrinsics.checkNotNull(flusher);
            // The index passed is this.c times SegmentConsts.b plus the cell; e.g. c = 3, b = 32
            // and i = 5 give 101.
            flusher.F((SegmentConsts.b * j) + i);
        }
        i();
    }

    public final void setElement(int i, Object obj) {
        this.states.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.states.set((i * 2) + 1, obj);
    }
}
