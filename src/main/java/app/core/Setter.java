package app.core;

import kotlin.jvm.functions.Function2;

/** A ComposeUiNode setter (node, value) under the type name PromptDialogs declares; see Callback. */
public interface Setter extends Function2<Object, Object, Object> {
}
