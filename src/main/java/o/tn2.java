/*
 * Abstract coroutine scope that requires a non-null context object at construction and leaves four
 * operations to subclasses. e and b take a subject and a continuation, d takes only a
 * continuation, and c takes none.
 */
package o;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class tn2
        implements CoroutineScope {

    public final Object a;

    public tn2(Object context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.a = context;
    }

    public abstract Object e(Object subject, Continuation continuation);

    public abstract Object c();

    public abstract Object b(Object subject, ContinuationImpl continuation);

    public abstract Object d(Continuation continuation);


}
