package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The text of a line, as joinToString's transform: kind 14 takes a PageLine, kind 15 a RawLine.
 * The same function as SwitchLambda of that kind.
 */
public final class LineTextFunction implements Function1<Object, Object> {
    public final SwitchLambda function;

    public LineTextFunction(int kind) {
        this.function = new SwitchLambda(kind);
    }

    @Override
    public Object invoke(Object line) {
        return this.function.invoke(line);
    }
}
