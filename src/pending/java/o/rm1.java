package o;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class rm1 implements m03 {
    public mh3 c;
    public final Function2 a;
    public final ya0 b;

    public rm1(CoroutineContext context, Function2 a) {
        this.a = a;
        b = CoroutineScopeKt.CoroutineScope(context);
    }

    // Starts the block, cancelling a job that is still running.
    @Override
    public final void b() {
        ei1 job = this.c;
        if (job != null) {
            job.f(v84.b("Old job was still running!", null));
        }
        Function2 block = this.a;
        this.c = BuildersKt.launch(b, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void c() {
        ei1 job = this.c;
        if (job != null) {
            job.A(new y01(1));
        }
        this.c = null;
    }

    @Override
    public final void d() {
        ei1 job = this.c;
        if (job != null) {
            job.A(new y01(1));
        }
        this.c = null;
    }
}
