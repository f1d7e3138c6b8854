package app.core;

import kotlin.jvm.functions.Function2;

/** A layout node setter (one of ComposeUiNode.Companion's setters), see Callback. */
public interface SetCompositionFn extends Function2<Object, Object, Object> {}
