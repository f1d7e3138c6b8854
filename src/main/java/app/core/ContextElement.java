/*
 * Coroutine context element that also serves as its own key. Its kind decides only which key
 * getKey reports. For every kind, plus, fold, minusKey and get give the same result, each handing
 * off to a NoteUtils helper with this element.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    /**
     * Key reported by every kind-0 instance, so all of them map to this one shared key object.
     */
    public static final SharedHelper KEY = new SharedHelper(26);
    /**
     * Shared kind-1 instance. Any kind other than 0 returns itself from getKey, so it acts as its
     * own key.
     */
    public static final ContextElement IDENTITY = new ContextElement(1);
    public final int kind;

    public ContextElement(int kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0:
                return NoteUtils.plusContext(this, context);
            default:
                return NoteUtils.plusContext(this, context);
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
                // Folding a single element applies the operation exactly once, to the initial
                // value and this element.
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        switch (this.kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return NoteUtils.dropElement(this, key);
            default:
                return NoteUtils.dropElement(this, key);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
                return NoteUtils.findElement(this, key);
            default:
                return NoteUtils.findElement(this, key);
        }
    }
}
