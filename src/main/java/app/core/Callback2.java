package app.core;

import kotlin.jvm.functions.Function2;

/** A two-argument callback: a Kotlin Function2. */
public interface Callback2 extends Function2<Object, Object, Object> {
}
