package o;

import kotlin.jvm.internal.FunctionBase;

/** kotlin.jvm.internal.FunctionBase (lambda arity): lm3 implements it. */
public interface z21 extends FunctionBase {
}
