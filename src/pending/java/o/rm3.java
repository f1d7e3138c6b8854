/*
 * Pointer input node that runs a handler coroutine and feeds it events pass by pass. e0 records
 * each event, launches the coroutine on first use and calls K0, which resumes the handlers waiting
 * for that pass. J0 registers a new handler whose continuation K0 later resumes. L0 cancels the
 * coroutine and is called from C0, b and b0; f0 replays the last pressed event through all three
 * passes as a rebuilt event.
 */
package o;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class rm3 extends k42 implements qp2, hl0, pp2 {
    public gp2 E;
    public mh3 z;
    public Object u;
    public Object w;
    public Object[] x;
    public PointerInputEventHandler y;
    public gp2 A;
    public final g72 B;
    public final g72 C;
    public final g72 D;
    public long F;

    public rm3(Object u, Object w, Object[] x, PointerInputEventHandler y) {
        this.u = u;
        this.w = w;
        this.x = x;
        this.y = y;
        A = nm3.a;
        // B and C are the same list, so locking C also guards B; D is a second list, also sized
        // 16, walked only by K0.
        B = new g72(new qm3[16]);
        C = B;
        D = new g72(new qm3[16]);
        F = 0L;
    }

    @Override
    public final void C0() {
        L0();
    }

    public final Object J0(Function2 block, Continuation continuation) {
        Object undecided = vx.f;
        Continuation intercepted = q84.A(continuation);
        vx cancellable = new vx(1, intercepted);
        cancellable.u();
        qm3 handler = new qm3(this, cancellable);
        // Adding the handler and starting block happen under the same lock K0 takes, so a transfer
        // to D never sees half of this; block runs with handler as both receiver and completion.
        synchronized (C) {
            B.b(handler);
            Object resultMarker = e43.b;
            Continuation started = q84.A(q84.r(handler, handler, block));
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            new e43(started).i(Unit.INSTANCE);
        }
        cancellable.w(new nz2(14, handler));
        return cancellable.t();
    }

    // Hands the event to every waiting handler of the given pass; pass 1 walks the handlers in reverse.
    public final void K0(gp2 event, hp2 pass) {
        // Only the transfer from B to D holds the lock; handlers are resumed after it is released.
        synchronized (C) {
            g72 dispatching = D;
            g72 pending = B;
            dispatching.c(dispatching.c, pending);
        }
        try {
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    g72 handlers = D;
                    int i = handlers.c - 1;
                    Object[] content = handlers.a;
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            qm3 handler = (qm3) content[i];
                            if (pass == handler.d) {
                                vx waiting = handler.c;
                                if (waiting != null) {
                                    // c is cleared before resuming, so a handler is woken at most
                                    // once per wait.
                                    handler.c = null;
                                    waiting.i(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    return;
                }
            }
            // Ordinals 0 and 2 both reach this forward walk from the first handler to the last.
            g72 handlers = D;
            Object[] content = handlers.a;
            int size = handlers.c;
            for (int i = 0; i < size; i++) {
                qm3 handler = (qm3) content[i];
                if (pass == handler.d) {
                    vx waiting = handler.c;
                    if (waiting != null) {
                        handler.c = null;
                        waiting.i(event);
                    }
                }
            }
        } finally {
            // D.h runs in finally, so it happens even when resuming a handler throws.
            D.h();
        }
    }

    public final void L0() {
        // Cancels the running handler coroutine and drops it, so the next e0 call launches a fresh
        // one.
        ei1 job = this.z;
        if (job != null) {
            job.A(new k10("Pointer input was reset", 5));
            this.z = null;
        }
    }

    @Override
    public final void b() {
        L0();
    }

    @Override
    public final void b0() {
        L0();
    }

    @Override
    public final float c() {
        return v84.w0(this).D.c();
    }

    @Override
    public final void e0(gp2 event, hp2 pass, long bounds) {
        F = bounds;
        if (pass == hp2.Initial) {
            A = event;
        }
        if (z == null) {
            CoroutineScope scope = x0();
            vc0 start = vc0.DEFAULT;
            // UNDISPATCHED runs the new coroutine in place up to its first suspension, so handlers
            // it registers can already receive this same event in K0.
            z = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new x40(this, null, 9));
        }
        K0(event, pass);
        Object changes = event.a;
        int size = ((Collection) changes).size();
        int i = 0;
        // E keeps the event only when some change fails v84.X; with no changes, or with all of
        // them passing, E becomes null and f0 has nothing to replay.
        while (true) {
            if (i >= size) {
                event = null;
                break;
            }
            if (!v84.X((mp2) ((List) changes).get(i))) {
                break;
            }
            i++;
        }
        E = event;
    }

    // Replays the last event with every change released when a pressed pointer is still tracked.
    @Override
    public final void f0() {
        gp2 event = E;
        if (event != null) {
            Object changes = event.a;
            int size = ((Collection) changes).size();
            int i = 0;
            for (int index = 0; index < size; index++) {
                // The first change with d set triggers the rebuild, and the method returns right
                // after it, so the inner loop runs once.
                if (((mp2) ((List) changes).get(index)).d) {
                    ArrayList list = new ArrayList<>(((List) changes).size());
                    int changeCount = ((Collection) changes).size();
                    for (; i < changeCount; i++) {
                        mp2 change = (mp2) ((List) changes).get(i);
                        long id = change.a;
                        long position = change.c;
                        long uptime = change.b;
                        float pressure = change.e;
                        boolean pressed = change.d;
                        int type = change.i;
                        // Each copy keeps id, uptime, position, pressure and type, passes false as
                        // its fourth argument and repeats the original d value in the two later
                        // pressed slots.
                        list.add(new mp2(id, uptime, position, false, pressure, uptime, position, pressed, pressed, type, 0L));
                    }
                    gp2 cancelEvent = new gp2(list, null);
                    A = cancelEvent;
                    // Dispatches through Initial, Main and Final in that order, then clears E so
                    // the same event is not replayed twice.
                    K0(cancelEvent, hp2.Initial);
                    K0(cancelEvent, hp2.Main);
                    K0(cancelEvent, hp2.Final);
                    E = null;
                    return;
                }
            }
        }
    }

    @Override
    public final float l() {
        return v84.w0(this).D.l();
    }
}
