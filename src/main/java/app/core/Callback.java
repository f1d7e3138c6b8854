package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * ComposeUiNode.Companion's node constructor or one of its node setters, under the type names the
 * callers declare (NodeFactory, NodeSetter, c80, ga, ...). invoke runs the wrapped library function.
 */
public final class Callback implements NodeFactory, NodeConstructor, ConstructorFn, c80, Factory, SetterBlock,
        NodeSetter, ga, KeyHashSetter, KeySetter, SetCompositionFn, Setter, FunctionBase<Object> {
    private final Object function;

    public Callback(Object function) {
        this.function = function;
    }

    /** The wrapped function's arity, so Kotlin's casts to () -> T or (T, V) -> Unit accept it. */
    @Override
    public int getArity() {
        return function instanceof FunctionBase ? ((FunctionBase) function).getArity() : function instanceof Function2 ? 2 : 0;
    }

    @Override
    public Object invoke() {
        return ((Function0) function).invoke();
    }

    @Override
    public Object invoke(Object node, Object value) {
        ((Function2) function).invoke(node, value);
        return Unit.INSTANCE;
    }
}
