/*
 * Runs one coroutine block in a scope built from the given context and keeps at most one job. b
 * cancels any job still running and then starts the block; c and d cancel the current job and
 * forget it. The block is shared across starts, so each b call runs it again as a new coroutine.
 */
package o;
import androidx.compose.runtime.LeftCompositionBridge;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class rm1 implements m03 {
    public Job c;
    public final Function2 a;
    public final CoroutineScope b;

    public rm1(CoroutineContext context, Function2 a) {
        this.a = a;
        // The scope lives as long as this object; the shown code cancels individual jobs, never
        // the scope.
        b = CoroutineScopeKt.CoroutineScope(context);
    }

    // Starts the block, cancelling a job that is still running.
    @Override
    public final void b() {
        Job job = this.c;
        if (job != null) {
            job.cancel(ExceptionsKt.CancellationException("Old job was still running!", null));
        }
        Function2 block = this.a;
        this.c = BuildersKt.launch(b, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void c() {
        Job job = this.c;
        if (job != null) {
            job.cancel(LeftCompositionBridge.create());
        }
        this.c = null;
    }

    @Override
    public final void d() {
        Job job = this.c;
        if (job != null) {
            job.cancel(LeftCompositionBridge.create());
        }
        this.c = null;
    }
}
