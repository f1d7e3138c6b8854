package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Kotlin function reference ::updateEnabledCallbacks (FunctionReferenceImpl(arity, receiver,
 * owner, name, signature, flags)) that the dispatcher copy sets as a callback's enabledChangedCallback.
 */
public final class EnabledCallbacksRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public EnabledCallbacksRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
        return Unit.INSTANCE;
    }
}
