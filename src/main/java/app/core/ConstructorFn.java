package app.core;

import kotlin.jvm.functions.Function0;

/** A layout node constructor (ComposeUiNode.Companion.getConstructor()), see Callback. */
public interface ConstructorFn extends Function0<Object> {}
