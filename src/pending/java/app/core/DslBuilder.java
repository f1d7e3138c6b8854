/*
 * Creates its Header and a fresh d0 before running the given function on itself, so that function
 * already sees both; getState returns that same d0 each time.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DslBuilder extends CharUtils {
    public final Header header;
    public final d0 drawerState;

    public DslBuilder(Function1 function1) {
        this.header = new Header(this);
        this.drawerState = new d0();
        function1.invoke(this);
    }

    @Override
    public final d0 getState() {
        return this.drawerState;
    }
}
