/*
 * Acts as a coroutine context element that carries a fixed fraction. Combining, removal and lookup
 * go through NoteUtils helpers with this element. Folding calls the given function once with the
 * accumulated value and this element. Every switching method other than getFraction runs the same
 * code in both arms, so kind only affects the fraction.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Context element whose getFraction() is 0 for kind 0 and 1 otherwise.
public final class IntrinsicModifier implements c52 {
    /**
     * Shared instance of kind 0, reporting fraction 0.
     */
    public static final IntrinsicModifier ZERO = new IntrinsicModifier(0);
    public final int kind;

    public IntrinsicModifier(int i) {
        this.kind = i;
    }

    @Override
    public final float getFraction() {
        switch (this.kind) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    /**
     * Passes this element and the other context to NoteUtils.plusContext and returns whatever that
     * builds.
     */
    @Override
    public final CoroutineContext then(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return NoteUtils.plusContext(this, coroutineContext);
            default:
                return NoteUtils.plusContext(this, coroutineContext);
        }
    }

    @Override
    public final Object foldWith(Object obj, Function2 suspendFunction2) {
        switch (this.kind) {
            case 0:
                return suspendFunction2.invoke(obj, this);
            default:
                return suspendFunction2.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext layoutWith(ic0 intrinsicMeasurable) {
        switch (this.kind) {
            case 0:
                return NoteUtils.dropElement(this, intrinsicMeasurable);
            default:
                return NoteUtils.dropElement(this, intrinsicMeasurable);
        }
    }

    @Override
    public final CoroutineContext.Element intrinsicWith(ic0 intrinsicMeasurable) {
        switch (this.kind) {
            case 0:
                return NoteUtils.findElement(this, intrinsicMeasurable);
            default:
                return NoteUtils.findElement(this, intrinsicMeasurable);
        }
    }
}
